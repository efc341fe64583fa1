/*
 * Runs the client's Swing window end to end against the stub server. IdServiceCLI.main with -i
 * opens it, and the test finds the visible guiClient frame on the event thread. It then works the
 * window's private components through reflection to log in and reserve the next URN of series
 * nb_test, and checks the session field and the output text.
 */
package no.nb.idservice.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * Drives the window that "-i" opens against the ID service stand-in.
 */
public class GuiClientTest {

    /**
     * Reads a private field of guiClient by name; renaming that component makes this throw
     * NoSuchFieldException.
     */
    static Object field(Object window, String name) throws Exception {
        java.lang.reflect.Field field = guiClient.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(window);
    }

    @Test
    public void loginThenReserveNextURN() throws Exception {
        // This class has no @BeforeClass of its own, so it uses IdServiceCLITest's setup, which
        // also sets the soapServer property.
        IdServiceCLITest.startStub();
        try {
            IdServiceCLI.main(new String[] {"-i"});
            guiClient[] window = new guiClient[1];
            // The window opens asynchronously, so this polls up to 100 times, 100 ms apart; if no
            // window appears, window[0] stays null and field fails with NullPointerException.
            for (int i = 0; i < 100 && window[0] == null; i++) {
                EventQueue.invokeAndWait(() -> {
                    for (Frame frame : Frame.getFrames()) {
                        if (frame instanceof guiClient && frame.isVisible()) window[0] = (guiClient) frame;
                    }
                });
                Thread.sleep(100);
            }
            JComboBox<?> functions = (JComboBox<?>) field(window[0], "cbFunctions");
            JTextField parameters = (JTextField) field(window[0], "tfParameters");
            JTextArea output = (JTextArea) field(window[0], "taOutput");
            JButton go = (JButton) field(window[0], "jButton1");
            EventQueue.invokeAndWait(() -> {
                functions.setSelectedItem(guiClient.Command.LOGIN);
                parameters.setText("demo demo123");
                go.doClick();
                functions.setSelectedItem(guiClient.Command.RESERVE_NEXT_URN);
                // The expected output "reserve_next_urn <token> nb_test" shows that after the
                // login click the field holds the token alone, and the series code is appended to
                // it.
                parameters.setText(parameters.getText() + " nb_test");
                // Fires the field's action listeners as Enter would, so this command runs from the
                // text field rather than the button.
                parameters.postActionEvent();
            });
            String token = ((JTextField) field(window[0], "tfSessionID")).getText();
            // 36 is the length of UUID.toString, the token form the stub's login returns.
            assertEquals(36, token.length());
            assertTrue(output.getText(), output.getText().contains("SSOToken: " + token));
            assertTrue(output.getText(), output.getText().contains("Kjører følgende kommando: reserve_next_urn " + token
                    + " nb_test\n  Returnert objekt:\n    URN = URN:NBN:no-nb_test_"));
            window[0].dispose();
        } finally {
            IdServiceCLITest.stopStub();
        }
    }

}
