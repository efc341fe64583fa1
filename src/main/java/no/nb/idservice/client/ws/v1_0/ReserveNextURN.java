/*
 * Request payload for the reserveNextURN operation, sending the SSOToken element first and then
 * seriesCode, in the order propOrder fixes.
 */
package no.nb.idservice.client.ws.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "reserveNextURN", propOrder = {
    "ssoToken",
    "seriesCode"
})
public class ReserveNextURN {

    @XmlElement(name = "SSOToken")
    protected String ssoToken;
    // Has no @XmlElement, so it is sent under its field name seriesCode, unlike ssoToken, which is
    // renamed to SSOToken.
    protected String seriesCode;


    public String getSSOToken() {
        return ssoToken;
    }


    public void setSSOToken(String value) {
        this.ssoToken = value;
    }


    public String getSeriesCode() {
        return seriesCode;
    }


    public void setSeriesCode(String value) {
        this.seriesCode = value;
    }

}
