/*
 * Response wrapper for setDefaultURL whose single return element carries the resulting URNInfo.
 */
package no.nb.idservice.client.ws.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setDefaultURLResponse", propOrder = {
        "_return"
})
public class SetDefaultURLResponse {

    // Named _return because return is a Java keyword; @XmlElement maps it back to the element name
    // return.
    @XmlElement(name = "return")
    protected URNInfo _return;

    public URNInfo getReturn() {
        return _return;
    }

    public void setReturn(URNInfo value) {
        this._return = value;
    }

}
