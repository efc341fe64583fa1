package no.nb.idservice.client.ws.v1_0;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * Client side of the ID service; the WSDL is read from wsdlLocation when it is constructed.
 */
@WebServiceClient(name = "IdService", targetNamespace = "https://nb.no/idservice/v1.0/")
public class IdService_Service
    extends Service
{

    /**
     * There is no constructor without arguments: the caller supplies both the WSDL location and
     * the service QName.
     */
    public IdService_Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * This QName must match a port in the WSDL, or getPort fails.
     */
    @WebEndpoint(name = "IdServiceSOAP11Port")
    public IdService getIdServiceSOAP11Port() {
        return super.getPort(new QName("https://nb.no/idservice/v1.0/", "IdServiceSOAP11Port"), IdService.class);
    }

}
