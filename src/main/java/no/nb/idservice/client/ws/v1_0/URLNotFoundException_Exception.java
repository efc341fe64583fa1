/*
 * Wraps the URLNotFoundException fault body in a checked exception, so a JAX-WS client can throw
 * it and callers can read the server's fault details.
 */
package no.nb.idservice.client.ws.v1_0;

import javax.xml.ws.WebFault;

@WebFault(name = "URLNotFoundException", targetNamespace = "https://nb.no/idservice/v1.0/")
public class URLNotFoundException_Exception
    extends Exception
{

    /**
     * Set only by a constructor, since there is no setter; it holds whatever was passed, including
     * null.
     */
    private URLNotFoundException faultInfo;

    public URLNotFoundException_Exception(String message, URLNotFoundException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public URLNotFoundException_Exception(String message, URLNotFoundException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public URLNotFoundException getFaultInfo() {
        return faultInfo;
    }

}
