/**
 * Places every schema type in this package in the idservice v1.0 XML namespace.
 */
@XmlSchema(namespace = "https://nb.no/idservice/v1.0/")
package no.nb.idservice.client.ws.v1_0;

import javax.xml.bind.annotation.XmlSchema;
