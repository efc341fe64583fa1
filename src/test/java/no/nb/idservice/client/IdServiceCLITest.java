/*
 * Tests the command-line client end to end. One stub SOAP server is published for the whole class
 * on a free port, and its base address goes into the soapServer system property. Each test then
 * calls IdServiceCLI.main with System.out captured to a string. The stub keeps every URN until it
 * stops, so tests use URNs of their own (test_add, test_del and so on) to stay independent of run
 * order. Series nb_test is shared, which is why tests read the next URN just before they use it.
 */
package no.nb.idservice.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;

import javax.xml.ws.Endpoint;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import no.nb.idservice.stub.IdServiceStub;

/**
 * Runs each command through IdServiceCLI.main against the ID service stand-in.
 */
public class IdServiceCLITest {

    /**
     * Static and package-visible so that GuiClientTest can call startStub and stopStub directly.
     */
    static Endpoint stub;
    static String soapServer;

    @BeforeClass
    public static void startStub() throws Exception {
        int port;
        // Port 0 lets the system pick a free port; the socket is closed before publish so the stub
        // can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The stub listens at soapServer + "/ws", while the client is given only the base address.
        // The relative settings path is resolved against the working directory.
        stub = IdServiceStub.publish(port, "stubs/idservice-stub.properties");
        soapServer = "http://localhost:" + port + "/idtjeneste";
        System.setProperty("soapServer", soapServer);
    }

    @AfterClass
    public static void stopStub() {
        stub.stop();
        // Cleared so a later test class does not pick up this port after the server has stopped.
        System.clearProperty("soapServer");
    }

    /**
     * Restores System.out in finally even when main throws; the autoflush stream sends each
     * println to the buffer, which is decoded with the platform charset.
     */
    static String run(String... args) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            IdServiceCLI.main(args);
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }

    static String login() {
        String output = run("-l", "demo", "demo123");
        assertTrue(output, output.startsWith("SSOToken: "));
        // Removes the "SSOToken: " prefix, and trim removes the trailing newline, leaving the bare
        // token for later commands.
        return output.substring("SSOToken: ".length()).trim();
    }

    @Test
    public void helpAndWrongArgumentsPrintUsage() {
        assertTrue(run("-h").contains("The client is using the server at '" + soapServer + "'"));
        // Both -f without a URN and the unknown option -zz fall back to the usage text.
        assertTrue(run("-f").startsWith("Usage:"));
        assertTrue(run("-zz", "x").startsWith("Usage:"));
    }

    @Test
    public void loginRefusesWrongPassword() {
        assertTrue(run("-l", "demo", "wrong").contains("Wrong user name or password"));
    }

    @Test
    public void logoutEndsToken() {
        String token = login();
        // A successful logout prints nothing.
        assertEquals("", run("-q", token));
        assertTrue(run("-g", token, "nb_test").contains("Unknown or ended SSO token"));
    }

    @Test
    public void getNextURNSavesNothing() {
        String token = login();
        String urn = run("-g", token, "nb_test").trim();
        assertTrue(urn, urn.startsWith("URN:NBN:no-nb_test_"));
        // --get_next_urn is the long form of -g; both give the same URN because getNextURN saves
        // nothing, and -f then reports that URN as unknown.
        assertEquals(urn, run("--get_next_urn", token, "nb_test").trim());
        assertTrue(run("-f", urn).contains("URN not found: " + urn));
    }

    @Test
    public void createURNSavesNextURNWithDefaultURL() {
        String token = login();
        String urn = run("-g", token, "nb_test").trim();
        String output = run("-c", token, "nb_test", "http://example.com/doc.pdf");
        assertTrue(output, output.startsWith("<URNInfo code=\"" + urn + "\" defaultURL=\"http://example.com/doc.pdf\">"));
        // The stub guesses application/pdf from the .pdf name and marks every new location as
        // valid.
        assertTrue(output, output.contains("<URLInfo url=\"http://example.com/doc.pdf\" mime=\"application/pdf\" status=\"valid\""));
        // The stub counts from 1 and takes the first unused number. For example, if -g gave
        // nb_test_3, -c saves nb_test_3, so the next -g gives nb_test_4.
        assertFalse(urn.equals(run("-g", token, "nb_test").trim()));
    }

    @Test
    public void reserveNextURNSavesItWithoutLocation() {
        String token = login();
        String urn = run("-g", token, "nb_test").trim();
        // A reserved URN has no URL, so defaultURL prints as the text null and no URLInfo lines
        // follow.
        assertEquals("<URNInfo code=\"" + urn + "\" defaultURL=\"null\">\n</URNInfo>\n", run("-resn", token, "nb_test"));
    }

    @Test
    public void reserveURN() {
        String token = login();
        assertTrue(run("-res", token, "URN:NBN:no-test_res").startsWith("<URNInfo code=\"URN:NBN:no-test_res\" defaultURL=\"null\">"));
    }

    @Test
    public void registerURN() {
        String token = login();
        String output = run("--register_urn", token, "URN:NBN:no-test_reg", "http://example.com/reg.html");
        assertTrue(output, output.startsWith("<URNInfo code=\"URN:NBN:no-test_reg\" defaultURL=\"http://example.com/reg.html\">"));
        assertTrue(run("-f", "URN:NBN:no-test_reg").contains("url=\"http://example.com/reg.html\" mime=\"text/html\""));
    }

    @Test
    public void addURL() {
        String token = login();
        run("-res", token, "URN:NBN:no-test_add");
        // The first URL becomes the default; the second is listed but leaves the default as it is.
        assertTrue(run("-a", token, "URN:NBN:no-test_add", "http://example.com/1").contains("defaultURL=\"http://example.com/1\""));
        String output = run("-a", token, "URN:NBN:no-test_add", "http://example.com/2");
        assertTrue(output, output.contains("defaultURL=\"http://example.com/1\"") && output.contains("url=\"http://example.com/2\""));
    }

    @Test
    public void replaceURLKeepsDefault() {
        String token = login();
        run("-reg", token, "URN:NBN:no-test_rep", "http://example.com/old");
        String output = run("-rep", token, "URN:NBN:no-test_rep", "http://example.com/old", "http://example.com/new");
        // Replacing the default URL moves the default to the new URL and drops the old one
        // entirely.
        assertTrue(output, output.contains("defaultURL=\"http://example.com/new\"") && !output.contains("/old"));
    }

    @Test
    public void deleteURLNeedsMoreThanOne() {
        String token = login();
        run("-reg", token, "URN:NBN:no-test_del", "http://example.com/1");
        run("-a", token, "URN:NBN:no-test_del", "http://example.com/2");
        String output = run("--delete_url", token, "URN:NBN:no-test_del", "http://example.com/1");
        // Deleting the default makes the first remaining URL the default; deleting the only URL
        // left is refused with a TooFewURLs fault.
        assertTrue(output, output.contains("defaultURL=\"http://example.com/2\"") && !output.contains("example.com/1"));
        assertTrue(run("-d", token, "URN:NBN:no-test_del", "http://example.com/2").contains("The last URL of URN:NBN:no-test_del can't be deleted"));
    }

    @Test
    public void findURNsForURL() {
        String token = login();
        run("-reg", token, "URN:NBN:no-test_u1", "http://example.com/shared");
        run("-reg", token, "URN:NBN:no-test_u2", "http://example.com/shared");
        String output = run("-u", "http://example.com/shared");
        // URNs come back in the order they were saved, which the stub's LinkedHashMap keeps.
        assertTrue(output, output.startsWith("<URNList>\n\t<URNInfo code=\"URN:NBN:no-test_u1\"") && output.contains("\t<URNInfo code=\"URN:NBN:no-test_u2\""));
        // No match gives an empty list, printed as <URNList/> followed by two newlines.
        assertEquals("<URNList/>\n\n", run("-u", "http://example.com/nobody"));
    }

    @Test
    public void traceDumpsSoapMessages() throws Exception {
        // In a JVM of its own, since the runtime reads the dump setting once.
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-DsoapServer=" + soapServer,
                "-cp", System.getProperty("java.class.path"), IdServiceCLI.class.getName(), "-t", "-f", "URN:NBN:no-test_t")
                .redirectErrorStream(true).start();
        // Output is read to the end before waitFor, with stderr merged into it, so the child
        // cannot stall on a full pipe.
        String output = new String(process.getInputStream().readAllBytes());
        process.waitFor();
        // With -t the raw SOAP request is dumped; its body holds findURN with the unqualified URN
        // element.
        assertTrue(output, output.contains("<ns2:findURN xmlns:ns2=\"https://nb.no/idservice/v1.0/\"><URN>URN:NBN:no-test_t</URN>"));
        assertTrue(output, output.contains("URN not found"));
    }

    @Test
    public void noServerPrintsErrorAndHelp() {
        // Nothing is expected to listen on port 1 of localhost, so the connection fails, yet the
        // help text still follows the error.
        System.setProperty("soapServer", "http://localhost:1/idtjeneste");
        try {
            String output = run("-h");
            assertTrue(output, output.startsWith("\nERROR: Could not connect to server"));
            assertTrue(output, output.contains("The client is using the server at 'http://localhost:1/idtjeneste'"));
        } finally {
            // Restores the stub's address for the tests that run after this one.
            System.setProperty("soapServer", soapServer);
        }
    }
}
