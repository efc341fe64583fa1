/*
 * Holds a sequence of URNInfo entries, each one marshalled as a repeated urn element.
 */
package no.nb.idservice.client.ws.v1_0;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "URNList", propOrder = {
    "urn"
})
public class URNList {

    protected List<URNInfo> urn;

    // Creates the list on first call, so the result is never null; the live list is returned and
    // is changed in place.
    public List<URNInfo> getUrn() {
        if (urn == null) {
            urn = new ArrayList<URNInfo>();
        }
        return this.urn;
    }

}
