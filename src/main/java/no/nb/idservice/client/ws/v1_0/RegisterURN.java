/*
 * Request payload for the registerURN operation, carrying three strings that JAXB writes in the
 * order SSOToken, URN, URL, as fixed by propOrder. Each field is bound directly and sent under the
 * element name in its @XmlElement, not under its Java name.
 */
package no.nb.idservice.client.ws.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "registerURN", propOrder = {
    "ssoToken",
    "urn",
    "url"

})
public class RegisterURN {

    // The upper-case element names are part of the wire format, so renaming a field is harmless
    // but changing an @XmlElement name is not.
    @XmlElement(name = "SSOToken")
    protected String ssoToken;
    @XmlElement(name = "URN")
    protected String urn;
    @XmlElement(name = "URL")
    protected String url;


    public String getSSOToken() {
        return ssoToken;
    }

    public void setSSOToken(String value) {
        this.ssoToken = value;
    }

    public String getURN() {
        return urn;
    }

    public void setURN(String value) {
        this.urn = value;
    }

    public String getURL() {
        return url;
    }

    public void setURL(String value) {
        this.url = value;
    }

}
