/*
 * Holds the body of the MalformedURNException SOAP fault as a single message element, which JAXB
 * binds through the field itself.
 */
package no.nb.idservice.client.ws.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MalformedURNException", propOrder = {
        "message"
})
public class MalformedURNException {

    // Stays null when the fault element carries no message.
    protected String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }

}
