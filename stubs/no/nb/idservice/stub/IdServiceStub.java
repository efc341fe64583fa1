/*
 * Stand-in for the ID service, which can't be reached from here: a small SOAP server that keeps
 * its users, series and URNs in memory, so that the client can be run and tested against it.
 */
package no.nb.idservice.stub;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import javax.jws.WebService;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.ws.Endpoint;
import javax.xml.ws.WebServiceException;

import no.nb.idservice.client.ws.v1_0.*;

@WebService(endpointInterface = "no.nb.idservice.client.ws.v1_0.IdService", serviceName = "IdService",
        portName = "IdServiceSOAP11Port", targetNamespace = "https://nb.no/idservice/v1.0/")
public class IdServiceStub implements IdService {

    private final Properties settings = new Properties();
    private final Map<String, String> sessions = new HashMap<String, String>();
    private final Map<String, URNInfo> urns = new LinkedHashMap<String, URNInfo>();

    public IdServiceStub(String settingsFile) throws IOException {
        try (InputStream in = new FileInputStream(settingsFile)) {
            settings.load(in);
        }
    }

    /**
     * Publishes a stand-in at http://localhost:[port]/idtjeneste/ws, the client's soapServer + "/ws".
     */
    public static Endpoint publish(int port, String settingsFile) throws IOException {
        return Endpoint.publish("http://localhost:" + port + "/idtjeneste/ws", new IdServiceStub(settingsFile));
    }

    /**
     * @param args [port] [settings file], by default 8080 and stubs/idservice-stub.properties
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        publish(port, args.length > 1 ? args[1] : "stubs/idservice-stub.properties");
        System.out.println("ID service stand-in running at http://localhost:" + port + "/idtjeneste");
    }

    public synchronized String login(String username, String password) {
        if (password == null || !password.equals(settings.getProperty("user." + username))) {
            throw new WebServiceException("Wrong user name or password");
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, username);
        return token;
    }

    public synchronized void logout(String ssoToken) {
        user(ssoToken);
        sessions.remove(ssoToken);
    }

    public synchronized String getNextURN(String ssoToken, String seriesCode)
            throws MalformedURNSeriesCodeException_Exception, URNSeriesNotFoundException_Exception {
        String user = user(ssoToken);
        if (seriesCode == null || !seriesCode.matches("[A-Za-z0-9_-]+")) {
            MalformedURNSeriesCodeException fault = new MalformedURNSeriesCodeException();
            fault.setMessage("Malformed series code: " + seriesCode);
            throw new MalformedURNSeriesCodeException_Exception(fault.getMessage(), fault);
        }
        String series = settings.getProperty("series." + seriesCode);
        if (series == null) {
            URNSeriesNotFoundException fault = new URNSeriesNotFoundException();
            fault.setMessage("No such series: " + seriesCode);
            throw new URNSeriesNotFoundException_Exception(fault.getMessage(), fault);
        }
        String[] words = series.trim().split("\\s+");
        if (!words[0].equals("yes")) {
            throw new WebServiceException("Series " + seriesCode + " gives no sequence numbers");
        }
        if (!Arrays.asList(words).subList(1, words.length).contains(user)) {
            throw new WebServiceException("User " + user + " may not use series " + seriesCode);
        }
        String urn;
        int number = 0;
        do {
            urn = "URN:NBN:no-" + seriesCode + "_" + ++number;
        } while (urns.containsKey(urn));
        return urn;
    }

    public synchronized URNInfo createURN(String ssoToken, String seriesCode, String url)
            throws MalformedURLException_Exception, MalformedURNSeriesCodeException_Exception, URNSeriesNotFoundException_Exception {
        user(ssoToken);
        checkURL(url);
        return addLocation(save(getNextURN(ssoToken, seriesCode)), url);
    }

    public synchronized URNInfo reserveNextURN(String ssoToken, String seriesCode)
            throws MalformedURNSeriesCodeException_Exception, URNSeriesNotFoundException_Exception {
        return save(getNextURN(ssoToken, seriesCode));
    }

    public synchronized URNInfo reserveURN(String ssoToken, String urn)
            throws MalformedURNException_Exception, ObjectAlreadyExistsException_Exception {
        user(ssoToken);
        if (urn == null || !urn.matches("(?i)urn:[a-z0-9][a-z0-9-]{0,31}:[a-z0-9()+,\\-.:=@;$_!*'%/?#]+")) {
            MalformedURNException fault = new MalformedURNException();
            fault.setMessage("Malformed URN: " + urn);
            throw new MalformedURNException_Exception(fault.getMessage(), fault);
        }
        if (urns.containsKey(urn)) {
            ObjectAlreadyExistsException fault = new ObjectAlreadyExistsException();
            fault.setMessage("URN already exists: " + urn);
            throw new ObjectAlreadyExistsException_Exception(fault.getMessage(), fault);
        }
        return save(urn);
    }

    public synchronized URNInfo registerURN(String ssoToken, String urn, String url)
            throws MalformedURLException_Exception, MalformedURNException_Exception, ObjectAlreadyExistsException_Exception {
        user(ssoToken);
        checkURL(url);
        return addLocation(reserveURN(ssoToken, urn), url);
    }

    public synchronized URNInfo addURL(String ssoToken, String urn, String url)
            throws MalformedURLException_Exception, URNNotFoundException_Exception {
        user(ssoToken);
        checkURL(url);
        return addLocation(findURN(urn), url);
    }

    public synchronized URNInfo replaceURL(String ssoToken, String urn, String oldURL, String newURL)
            throws MalformedURLException_Exception, URLNotFoundException_Exception, URNNotFoundException_Exception {
        user(ssoToken);
        checkURL(newURL);
        URNInfo info = findURN(urn);
        info.getUrlList().getUrl().set(info.getUrlList().getUrl().indexOf(location(info, oldURL)), urlInfo(newURL));
        if (oldURL.equals(info.getDefaultURL())) {
            info.setDefaultURL(newURL);
        }
        return info;
    }

    public synchronized URNInfo deleteURL(String ssoToken, String urn, String url)
            throws MalformedURLException_Exception, TooFewURLsException_Exception, URLNotFoundException_Exception, URNNotFoundException_Exception {
        user(ssoToken);
        checkURL(url);
        URNInfo info = findURN(urn);
        URLInfo location = location(info, url);
        if (info.getUrlList().getUrl().size() < 2) {
            TooFewURLsException fault = new TooFewURLsException();
            fault.setMessage("The last URL of " + urn + " can't be deleted");
            throw new TooFewURLsException_Exception(fault.getMessage(), fault);
        }
        info.getUrlList().getUrl().remove(location);
        if (url.equals(info.getDefaultURL())) {
            info.setDefaultURL(info.getUrlList().getUrl().get(0).getURL());
        }
        return info;
    }

    public synchronized URNInfo findURN(String urn) throws URNNotFoundException_Exception {
        URNInfo info = urns.get(urn);
        if (info == null) {
            URNNotFoundException fault = new URNNotFoundException();
            fault.setMessage("URN not found: " + urn);
            throw new URNNotFoundException_Exception(fault.getMessage(), fault);
        }
        return info;
    }

    public synchronized URNList findURNsForURL(String url) {
        URNList list = new URNList();
        for (URNInfo info : urns.values()) {
            if (find(info, url) != null) {
                list.getUrn().add(info);
            }
        }
        return list;
    }

    /** Gives the user of a token, and refuses an unknown or ended one. */
    private String user(String ssoToken) {
        String user = sessions.get(ssoToken);
        if (user == null) {
            throw new WebServiceException("Unknown or ended SSO token: " + ssoToken);
        }
        return user;
    }

    private URNInfo save(String urn) {
        URNInfo info = new URNInfo();
        info.setURN(urn);
        info.setUrlList(new URNInfo.UrlList());
        urns.put(urn, info);
        return info;
    }

    /** Adds a URL to the URN's locations, once; the first one becomes the default URL. */
    private URNInfo addLocation(URNInfo info, String url) {
        if (find(info, url) != null) {
            return info;
        }
        info.getUrlList().getUrl().add(urlInfo(url));
        if (info.getDefaultURL() == null) {
            info.setDefaultURL(url);
        }
        return info;
    }

    private static URLInfo find(URNInfo info, String url) {
        for (URLInfo location : info.getUrlList().getUrl()) {
            if (location.getURL().equals(url)) {
                return location;
            }
        }
        return null;
    }

    private static URLInfo location(URNInfo info, String url) throws URLNotFoundException_Exception {
        URLInfo location = find(info, url);
        if (location != null) {
            return location;
        }
        URLNotFoundException fault = new URLNotFoundException();
        fault.setMessage("URL not registered for " + info.getURN() + ": " + url);
        throw new URLNotFoundException_Exception(fault.getMessage(), fault);
    }

    private static void checkURL(String url) throws MalformedURLException_Exception {
        try {
            new java.net.URL(url).toURI();
        } catch (Exception e) {
            MalformedURLException fault = new MalformedURLException();
            fault.setMessage("Malformed URL: " + url);
            throw new MalformedURLException_Exception(fault.getMessage(), fault);
        }
    }

    /**
     * A location as registered now: the stand-in reaches no other host, so a URL counts as valid
     * when it is well-formed, and its MIME type is guessed from its name.
     */
    private static URLInfo urlInfo(String url) {
        URLInfo info = new URLInfo();
        info.setURL(url);
        String mimeType = URLConnection.guessContentTypeFromName(url);
        info.setMimeType(mimeType != null ? mimeType : "text/html");
        info.setStatus("valid");
        try {
            info.setStatusTimestamp(DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar()));
        } catch (DatatypeConfigurationException e) {
            throw new IllegalStateException(e);
        }
        info.setLastValidTimestamp(info.getStatusTimestamp());
        return info;
    }
}
