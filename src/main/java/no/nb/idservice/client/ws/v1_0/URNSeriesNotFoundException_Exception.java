/*
 * Wraps the URNSeriesNotFoundException fault body in a checked exception, so a JAX-WS client can
 * throw it and callers can get the server's fault details from getFaultInfo.
 */
package no.nb.idservice.client.ws.v1_0;

import javax.xml.ws.WebFault;

@WebFault(name = "URNSeriesNotFoundException", targetNamespace = "https://nb.no/idservice/v1.0/")
public class URNSeriesNotFoundException_Exception
    extends Exception
{
    /**
     * Set only by a constructor, since there is no setter; it holds whatever was passed, including
     * null.
     */
    private URNSeriesNotFoundException faultInfo;
    public URNSeriesNotFoundException_Exception(String message, URNSeriesNotFoundException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public URNSeriesNotFoundException_Exception(String message, URNSeriesNotFoundException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public URNSeriesNotFoundException getFaultInfo() {
        return faultInfo;
    }

}
