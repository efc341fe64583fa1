/*
 * Declares the SOAP operations of the ID service as a JAX-WS endpoint interface. The client gets
 * its port with this type, and the stub server names it as its endpointInterface. A session starts
 * with login, whose returned string is passed as SSOToken to every operation other than login,
 * findURN and findURNsForURL, and ends with logout. Each parameter and result travels as an
 * unqualified element (empty targetNamespace) named by its annotation, so the name attributes, not
 * the Java parameter names, have to match the service. Declared faults reach the caller as the
 * checked *_Exception types, which the stub builds from a message and a fault bean.
 */
package no.nb.idservice.client.ws.v1_0;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Service endpoint interface of the ID service. Operations without a wrapper class in this package
 * get their wrapper beans from the JAX-WS runtime.
 */
@WebService(name = "IdService", targetNamespace = "https://nb.no/idservice/v1.0/")
public interface IdService {

    /**
     * Works on an existing URN, as the URNNotFound fault shows, unlike registerURN, which creates
     * one.
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    public URNInfo addURL(
        @WebParam(name = "SSOToken", targetNamespace = "") String ssoToken,
        @WebParam(name = "URN", targetNamespace = "") String urn,
        @WebParam(name = "URL", targetNamespace = "") String url)
        throws MalformedURLException_Exception, URNNotFoundException_Exception;

    /**
     * Takes a series code rather than a URN and declares the same series faults as getNextURN,
     * plus a malformed URL.
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    public URNInfo createURN(
        @WebParam(name = "SSOToken", targetNamespace = "") String ssoToken,
        @WebParam(name = "seriesCode", targetNamespace = "") String seriesCode,
        @WebParam(name = "URL", targetNamespace = "") String url)
        throws MalformedURLException_Exception, MalformedURNSeriesCodeException_Exception, URNSeriesNotFoundException_Exception;

    /**
     * The only operation that declares TooFewURLsException_Exception; the stub raises it when the
     * URL to delete is the last one left.
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    public URNInfo deleteURL(
        @WebParam(name = "SSOToken", targetNamespace = "") String ssoToken,
        @WebParam(name = "URN", targetNamespace = "") String urn,
        @WebParam(name = "URL", targetNamespace = "") String url)
        throws MalformedURLException_Exception, TooFewURLsException_Exception, URLNotFoundException_Exception, URNNotFoundException_Exception;

    /**
     * Same parameters and faults as reserveNextURN, but returns only the URN string; the stub
     * saves nothing here, so two calls in a row give the same URN.
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    public String getNextURN(
        @WebParam(name = "SSOToken", targetNamespace = "") String ssoToken,
        @WebParam(name = "seriesCode", targetNamespace = "") String seriesCode)
        throws MalformedURNSeriesCodeException_Exception, URNSeriesNotFoundException_Exception;

    /**
     * Request and response are bound to the wrapper classes named here, and their localName and
     * namespace have to match the element names the service uses.
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "registerURN", targetNamespace = "https://nb.no/idservice/v1.0/", className = "no.nb.idservice.client.ws.v1_0.RegisterURN")
    @ResponseWrapper(localName = "registerURNResponse", targetNamespace = "https://nb.no/idservice/v1.0/", className = "no.nb.idservice.client.ws.v1_0.RegisterURNResponse")
    public URNInfo registerURN(
        @WebParam(name = "SSOToken", targetNamespace = "") String ssoToken,
        @WebParam(name = "URN", targetNamespace = "") String urn,
        @WebParam(name = "URL", targetNamespace = "") String url)
        throws MalformedURLException_Exception, MalformedURNException_Exception, ObjectAlreadyExistsException_Exception;

    /**
     * Only the response wrapper is named; oldURL must already be registered for the URN, as the
     * URLNotFound fault shows.
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @ResponseWrapper(localName = "replaceURLResponse", targetNamespace = "https://nb.no/idservice/v1.0/", className = "no.nb.idservice.client.ws.v1_0.ReplaceURLResponse")
    public URNInfo replaceURL(
        @WebParam(name = "SSOToken", targetNamespace = "") String ssoToken,
        @WebParam(name = "URN", targetNamespace = "") String urn,
        @WebParam(name = "oldURL", targetNamespace = "") String oldURL,
        @WebParam(name = "newURL", targetNamespace = "") String newURL)
        throws MalformedURLException_Exception, URLNotFoundException_Exception, URNNotFoundException_Exception;

    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "reserveNextURN", targetNamespace = "https://nb.no/idservice/v1.0/", className = "no.nb.idservice.client.ws.v1_0.ReserveNextURN")
    @ResponseWrapper(localName = "reserveNextURNResponse", targetNamespace = "https://nb.no/idservice/v1.0/", className = "no.nb.idservice.client.ws.v1_0.ReserveNextURNResponse")
    public URNInfo reserveNextURN(
        @WebParam(name = "SSOToken", targetNamespace = "") String ssoToken,
        @WebParam(name = "seriesCode", targetNamespace = "") String seriesCode)
        throws MalformedURNSeriesCodeException_Exception, URNSeriesNotFoundException_Exception;

    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @ResponseWrapper(localName = "reserveURNResponse", targetNamespace = "https://nb.no/idservice/v1.0/", className = "no.nb.idservice.client.ws.v1_0.ReserveURNResponse")
    public URNInfo reserveURN(
        @WebParam(name = "SSOToken", targetNamespace = "") String ssoToken,
        @WebParam(name = "URN", targetNamespace = "") String urn)
        throws MalformedURNException_Exception, ObjectAlreadyExistsException_Exception;

    /**
     * Takes no SSOToken, so lookups work without logging in.
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    public URNInfo findURN(
        @WebParam(name = "URN", targetNamespace = "") String urn)
        throws URNNotFoundException_Exception;

    /**
     * Declares no fault; in the stub, a URL held by no URN gives an empty list.
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    public URNList findURNsForURL(
        @WebParam(name = "URL", targetNamespace = "") String url);

    /**
     * Declares no fault, so a refused login can only come back as an unchecked exception, such as
     * the WebServiceException the stub throws.
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    public String login(
        @WebParam(name = "username", targetNamespace = "") String username,
        @WebParam(name = "password", targetNamespace = "") String password);

    @WebMethod
    public void logout(
        @WebParam(name = "SSOToken", targetNamespace = "") String ssoToken);

}
