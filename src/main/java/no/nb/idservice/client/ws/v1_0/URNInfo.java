/*
 * Describes one URN as returned by the service: its default URL, a nested list of URLInfo entries
 * and the URN string, written in that order. The response wrappers and URNList all carry their
 * data as this type, and the nested UrlList gives the URL entries their own wrapper element.
 */
package no.nb.idservice.client.ws.v1_0;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "URNInfo", propOrder = {
    "defaultURL",
    "urlList",
    "urn"
})
public class URNInfo {

    protected String defaultURL;
    // Null until it is set or unmarshalled from an element that is present; callers must check it
    // before reaching into the list.
    protected UrlList urlList;
    // Sent under the element name URN, while the other two fields keep their Java names.
    @XmlElement(name = "URN")
    protected String urn;


    public String getDefaultURL() {
        return defaultURL;
    }


    public void setDefaultURL(String value) {
        this.defaultURL = value;
    }


    public UrlList getUrlList() {
        return urlList;
    }



    public void setUrlList(UrlList value) {
        this.urlList = value;
    }


    public String getURN() {
        return urn;
    }


    public void setURN(String value) {
        this.urn = value;
    }


    // Anonymous schema type, as the empty name shows, so it exists only inside URNInfo as the
    // wrapper for repeated url elements.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "url"
    })
    public static class UrlList {

        protected List<URLInfo> url;


        // Creates the list on first call, so the result is never null; it returns the live list,
        // so adding to it changes this object, and there is no setter.
        public List<URLInfo> getUrl() {
            if (url == null) {
                url = new ArrayList<URLInfo>();
            }
            return this.url;
        }

    }

}
