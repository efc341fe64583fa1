/*
 * JAXB value class for one location of a URN, read and written through its fields because of FIELD
 * access. The five fields go out as elements in propOrder order, so a field added here must also
 * be listed there.
 */
package no.nb.idservice.client.ws.v1_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * One registered location of a URN: the URL with its MIME type, status and the times the status
 * was set and the URL was last found valid.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "URLInfo", propOrder = {
    "url",
    "mimeType",
    "status",
    "statusTimestamp",
    "lastValidTimestamp"
})
public class URLInfo {

    // Only this field has an explicit element name, URL; the others use their field names, such as
    // mimeType.
    @XmlElement(name = "URL")
    protected String url;
    protected String mimeType;
    protected String status;
    // Both timestamps map to xs:dateTime; the setters keep the calendar object they are given, so
    // both fields can hold the same instance.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar statusTimestamp;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar lastValidTimestamp;


    public String getURL() {
        return url;
    }

    public void setURL(String value) {
        this.url = value;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String value) {
        this.mimeType = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }

    public XMLGregorianCalendar getStatusTimestamp() {
        return statusTimestamp;
    }

    public void setStatusTimestamp(XMLGregorianCalendar value) {
        this.statusTimestamp = value;
    }

    public XMLGregorianCalendar getLastValidTimestamp() {
        return lastValidTimestamp;
    }

    public void setLastValidTimestamp(XMLGregorianCalendar value) {
        this.lastValidTimestamp = value;
    }

}
