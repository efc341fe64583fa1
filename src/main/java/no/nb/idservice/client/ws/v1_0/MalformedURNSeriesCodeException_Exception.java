/*
 * Wraps the MalformedURNSeriesCodeException fault body in a checked exception, so a JAX-WS client
 * can throw it and callers can get the server's fault details from getFaultInfo.
 */
package no.nb.idservice.client.ws.v1_0;

import javax.xml.ws.WebFault;

@WebFault(name = "MalformedURNSeriesCodeException", targetNamespace = "https://nb.no/idservice/v1.0/")
public class MalformedURNSeriesCodeException_Exception
    extends Exception
{

    /**
     * Set only by a constructor, since there is no setter; it holds whatever was passed, including
     * null.
     */
    private MalformedURNSeriesCodeException faultInfo;

    public MalformedURNSeriesCodeException_Exception(String message, MalformedURNSeriesCodeException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public MalformedURNSeriesCodeException_Exception(String message, MalformedURNSeriesCodeException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public MalformedURNSeriesCodeException getFaultInfo() {
        return faultInfo;
    }

}
