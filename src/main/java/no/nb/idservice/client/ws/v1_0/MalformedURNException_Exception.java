/*
 * Wraps the MalformedURNException fault body in a checked exception, so a JAX-WS client can throw
 * it and callers can read the server's fault details.
 */
package no.nb.idservice.client.ws.v1_0;

import javax.xml.ws.WebFault;

@WebFault(name = "MalformedURNException", targetNamespace = "https://nb.no/idservice/v1.0/")
public class MalformedURNException_Exception
    extends Exception
{

    /**
     * Set only by a constructor, since there is no setter; it holds whatever was passed, including
     * null.
     */
    private MalformedURNException faultInfo;

    public MalformedURNException_Exception(String message, MalformedURNException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public MalformedURNException_Exception(String message, MalformedURNException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public MalformedURNException getFaultInfo() {
        return faultInfo;
    }

}
