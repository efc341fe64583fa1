/*
 * Wraps the ObjectAlreadyExistsException fault body in a checked exception, so a JAX-WS client can
 * throw it and callers can get the server's fault details from getFaultInfo.
 */
package no.nb.idservice.client.ws.v1_0;

import javax.xml.ws.WebFault;

@WebFault(name = "ObjectAlreadyExistsException", targetNamespace = "https://nb.no/idservice/v1.0/")
public class ObjectAlreadyExistsException_Exception
    extends Exception
{

    /**
     * Set only by a constructor, since there is no setter; it holds whatever was passed, including
     * null.
     */
    private ObjectAlreadyExistsException faultInfo;

    public ObjectAlreadyExistsException_Exception(String message, ObjectAlreadyExistsException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public ObjectAlreadyExistsException_Exception(String message, ObjectAlreadyExistsException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public ObjectAlreadyExistsException getFaultInfo() {
        return faultInfo;
    }

}
