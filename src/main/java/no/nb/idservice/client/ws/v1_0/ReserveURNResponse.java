/*
 * Response wrapper for reserveURN whose single return element carries the resulting URNInfo.
 */
package no.nb.idservice.client.ws.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "reserveURNResponse", propOrder = {
        "_return"
})
public class ReserveURNResponse {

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
