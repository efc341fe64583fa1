/*
 * Wraps the MalformedURLException fault body in a checked exception, so a JAX-WS client can throw
 * it and callers can read the server's fault details.
 */
package no.nb.idservice.client.ws.v1_0;

import javax.xml.ws.WebFault;

@WebFault(name = "MalformedURLException", targetNamespace = "https://nb.no/idservice/v1.0/")
public class MalformedURLException_Exception
    extends Exception
{

    /**
     * Set only by a constructor, since there is no setter; it holds whatever was passed, including
     * null.
     */
    private MalformedURLException faultInfo;

    public MalformedURLException_Exception(String message, MalformedURLException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public MalformedURLException_Exception(String message, MalformedURLException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public MalformedURLException getFaultInfo() {
        return faultInfo;
    }

}
