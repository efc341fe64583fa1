/*
 * Holds the body of the URNNotFoundException SOAP fault as a single message element, which JAXB
 * binds through the field itself.
 */
package no.nb.idservice.client.ws.v1_0;

import javax.xml.ws.WebFault;

@WebFault(name = "URNNotFoundException", targetNamespace = "https://nb.no/idservice/v1.0/")
public class URNNotFoundException_Exception
    extends Exception
{
    /**
     * Set only by a constructor, since there is no setter; it holds whatever was passed, including
     * null.
     */
    private URNNotFoundException faultInfo;

    public URNNotFoundException_Exception(String message, URNNotFoundException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public URNNotFoundException_Exception(String message, URNNotFoundException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public URNNotFoundException getFaultInfo() {
        return faultInfo;
    }

}
