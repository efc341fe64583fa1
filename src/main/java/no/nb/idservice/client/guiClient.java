/*
 * A Swing test window for calling an ID service over SOAP. The constructor takes settings from the
 * given Properties, or from a bundled defaults.properties resource, and builds the web-service
 * port from the soapServer value plus "/ws?wsdl". It then fills a combo box with every Command.
 * Choosing a command shows its description and pre-fills the parameter field with the stored
 * session token. Pressing GO! or Enter in the field runs executeSOAP, which splits the field on
 * single spaces, checks the token count, calls the matching service operation and appends the
 * result to the output area. A successful login stores the returned token in sessionID and in the
 * read-only session field, so later selections pre-fill it.
 */
package no.nb.idservice.client;

import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import javax.swing.JOptionPane;
import javax.xml.namespace.QName;

import no.nb.idservice.client.ws.v1_0.IdService;
import no.nb.idservice.client.ws.v1_0.IdService_Service;
import no.nb.idservice.client.ws.v1_0.URLInfo;
import no.nb.idservice.client.ws.v1_0.URNInfo;

/**
 * Testklient for NB IDService
 */

public class guiClient extends javax.swing.JFrame {

    private static final long serialVersionUID = 1L;

    /**
     * Holds the client settings, such as the SOAP server address
     */
    Properties defaults;

    /**
     * Holds the actual client connected to the ID-service
     */
    IdService service;

    /**
     * Holds the sessionID, given at login
     */
    
    private String sessionID = "";

    /**
     * Alle kommandoer som klienten kan utføre
     */
    enum Command {
        /**
         * The first constructor argument is the exact number of space-separated parameters
         * executeSOAP demands, counting the ssoToken where the usage lists one; ADD_URL therefore
         * needs three: token, URN and URL.
         */
        ADD_URL(3, "add_url [ssoToken] [URN] [URL]", "Registers a new location, represented as an URL, for the document identified "+ 
                                                     " with given the URN."),
        CREATE_URN(3, "create_urn [ssoToken] [CODE] [URL]", "Creates a new URN under the given series. Logged in user must have access to the series, "+ 
                                                   "and it must be configured to give sequence numbers. Requested URN <b>will</b> be saved in the ID-service."),
        DELETE_URL(3, "delete_url [ssoToken] [URN] [URL]", "Deletes a location, represented as an URL, for the document identified by the given URN. "+
                   "The document must have registered <b>more</b> than one location for this operation to be legal."),
        GET_NEXT_URN(2, "get_next_urn [ssoToken] [CODE]", "Requests the next free URN from given series. Logged in user must have access to the series, "+ 
                                                  "and it must be configured to give sequence numbers. Requested URN will <b>not</b> be saved in the ID-service. "),
        REGISTER_URN(3, "register_urn [ssoToken] [URN] [URL]", "Saves the given URN in the ID-service, and sets it's location to the given URL."),
        /**
         * The only command that takes four parameters: the token, the URN, the old URL and then
         * the new URL, in that order.
         */
        REPLACE_URL(4, "replace_url [ssoToken] [URN] [URL(old)] [URL(new)]", "Replaces a location for the document identified with given the URN. "+
                    "The given URN must allready be saved in the ID-service."),
        RESERVE_NEXT_URN(2, "reserve_next_urn [ssoToken] [CODE]", "Creates a new URN under the given series, and reserves it for future use. Logged in "+ 
                                                                   "user must have access to the series, and it must be configured to give sequence numbers. Requested URN <b>will</b> "+
                                                                   "be saved in the ID-service. "),
        RESERVE_URN(2, "reserve_urn [ssoToken] [URN]", "Reserves an URN for future use. The given URN is saved in the ID-service without a present location."),
        /**
         * Takes no token, so its single parameter is the URN itself.
         */
        FIND_URN(1, "find_urn [URN]", "Finds an URN and returns its corresponding URNInfo-object."),
        /**
         * Its usage starts with "login", so cbFunctionsItemStateChanged clears the parameter field
         * for it instead of pre-filling the session token.
         */
        LOGIN(2, "login [username] [password]", "Login in to application an get a Single Sign On Token for use by subsequent calls."),
        /**
         * "logout" does not start with "login", so selecting it pre-fills the stored token, which
         * is the one parameter it needs.
         */
        LOGOUT(1, "logout [ssoToken]", "Logout");
        
        /**
         * The first word of usage, up to its first space, is echoed by formatResponse as the
         * command name, so each usage must contain a space.
         */
        private String usage;
        private String description;
        /**
         * Compared against the length of the split parameter text before any service call is made.
         */
        private int argumentCount;
              
        Command(int argumentCount, String usage, String description) {
            this.usage = usage;
            this.description = description;
            this.argumentCount = argumentCount;
        }
        
        public String getDescription() {
            return description;
        }
        
        public String getUsage() {
            return usage;
        }
        
        /**
         * JComboBox renders its items with toString, so the combo shows the usage line rather than
         * the constant name.
         */
        public String toString() {
            return usage;
        }
        
        public int getArgumentCount() {
            return argumentCount;
        }
    }

    /** 
     * Constructor 
     * 
     * @param defaults should contain "soapServer"
     **/
    public guiClient(Properties defaults) {
        // The components must exist before the loop below adds items to cbFunctions. Adding the
        // first item selects it and fires cbFunctionsItemStateChanged, which also uses taInfo and
        // tfParameters.
        initComponents();    
        

        InputStream inStream = null;
        URL serviceURL = null;
        
        try {
            this.defaults = defaults;
            
            // With no Properties passed in, as from main, settings come from the
            // defaults.properties resource on the system class path.
            if (this.defaults == null) {
                inStream = ClassLoader.getSystemClassLoader().getResourceAsStream("no/nb/idservice/client/defaults.properties");
           
                this.defaults = new Properties();
                this.defaults.load(inStream);
            }

            // A soapServer value X yields the WSDL location X + "/ws?wsdl". The login output later
            // reuses X + "/ws" as the service address.
            serviceURL = new URL(this.defaults.getProperty("soapServer") + "/ws?wsdl");
        

        } catch (Exception e) {
            // A failure while loading settings or building the URL is only printed. Construction
            // continues with whatever serviceURL holds at that point.
            e.printStackTrace();
        } finally {
            // The stream is opened only on the default-resource path, so it is closed only when it
            // is non-null.
            if (inStream != null)
                try 
                { inStream.close(); } 
                catch (java.io.IOException e) { e.printStackTrace(); }
        }      

        // JAX-WS uses this namespace and local name to find the service entry inside the fetched
        // WSDL.
        QName serviceName = new QName("https://nb.no/idservice/v1.0/", "IdService");
        IdService_Service client = new IdService_Service(serviceURL, serviceName);
        // This one port object serves every call made by executeSOAP for the life of the window.
        service = client.getIdServiceSOAP11Port();

        /* Fill combobox with all available commands */
        
        for (Command command : Command.values()) {
            cbFunctions.addItem(command);
        }
        
    }

    /** 
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Builds a GridBag form. Row 0 holds the session field, row 1 the command combo, row 2 the
        // parameter field, row 3 the GO! button, row 4 the output label and row 5 the output area
        // across five columns. The info area sits in column 4 across rows 0 to 3.
        java.awt.GridBagConstraints gridBagConstraints;

        jPanel1 = new javax.swing.JPanel();
        cbFunctions = new javax.swing.JComboBox();
        jLabel2 = new javax.swing.JLabel();
        tfParameters = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jScrollPane3 = new javax.swing.JScrollPane();
        taOutput = new javax.swing.JTextArea();
        jLabel6 = new javax.swing.JLabel();
        tfSessionID = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jScrollPane4 = new javax.swing.JScrollPane();
        taInfo = new javax.swing.JTextArea();

        // Closing the window ends the whole JVM, not just this frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Soap klient");
        jPanel1.setLayout(new java.awt.GridBagLayout());

        jPanel1.setPreferredSize(new java.awt.Dimension(730, 450));
        jPanel1.setRequestFocusEnabled(false);
        cbFunctions.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        cbFunctions.setMaximumRowCount(15);
        cbFunctions.setPreferredSize(new java.awt.Dimension(200, 20));
        cbFunctions.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cbFunctionsItemStateChanged(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 0, 0);
        jPanel1.add(cbFunctions, gridBagConstraints);

        jLabel2.setText("Parametre:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 0, 0);
        jPanel1.add(jLabel2, gridBagConstraints);

        tfParameters.setPreferredSize(new java.awt.Dimension(350, 20));
        tfParameters.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tfParametersActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 0, 0);
        jPanel1.add(tfParameters, gridBagConstraints);

        jLabel5.setText("Output");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(10, 5, 0, 10);
        jPanel1.add(jLabel5, gridBagConstraints);

        jScrollPane3.setAutoscrolls(true);
        jScrollPane3.setPreferredSize(new java.awt.Dimension(100, 300));
        jScrollPane3.setRequestFocusEnabled(false);
        taOutput.setColumns(20);
        // Read-only for the user; only executeSOAP and formatResponse append to it, and nothing
        // here ever clears it.
        taOutput.setEditable(false);
        taOutput.setLineWrap(true);
        taOutput.setRows(5);
        jScrollPane3.setViewportView(taOutput);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.5;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 10, 10);
        jPanel1.add(jScrollPane3, gridBagConstraints);

        jLabel6.setText("Sesjonsid:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        // No gridx or gridy is set, so the session label is placed by GridBag's relative defaults.
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 0, 0);
        jPanel1.add(jLabel6, gridBagConstraints);

        // Read-only; only a successful login writes it.
        tfSessionID.setEditable(false);
        tfSessionID.setPreferredSize(new java.awt.Dimension(100, 20));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(10, 5, 0, 0);
        jPanel1.add(tfSessionID, gridBagConstraints);

        jLabel7.setText("Funksjon:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 0, 0);
        jPanel1.add(jLabel7, gridBagConstraints);

        jButton1.setText("GO!");
        jButton1.setPreferredSize(new java.awt.Dimension(30, 20));
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.SOUTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 2, 0);
        jPanel1.add(jButton1, gridBagConstraints);

        jScrollPane4.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane4.setPreferredSize(new java.awt.Dimension(200, 70));
        taInfo.setColumns(20);
        taInfo.setLineWrap(true);
        taInfo.setRows(5);
        taInfo.setWrapStyleWord(true);
        // Disabled so the command description cannot be edited; cbFunctionsItemStateChanged
        // replaces its text on each selection.
        taInfo.setEnabled(false);
        jScrollPane4.setViewportView(taInfo);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 0.3;
        gridBagConstraints.weighty = 0.5;
        gridBagConstraints.insets = new java.awt.Insets(10, 5, 0, 10);
        jPanel1.add(jScrollPane4, gridBagConstraints);

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        // Sizes the frame from the preferred sizes set above, mainly the 730 by 450 panel.
        pack();
    }//GEN-END:initComponents

    /**
     * Pressing Enter in the parameter field runs the same path as the GO! button.
     */
    private void tfParametersActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_tfParametersActionPerformed
        executeSOAP();        
    }//GEN-LAST:event_tfParametersActionPerformed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        executeSOAP();
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Swing sends both a DESELECTED and a SELECTED event for one change. Both read the current
     * selection, so the second call just repeats the same result.
     */
    private void cbFunctionsItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cbFunctionsItemStateChanged
        taInfo.setText(((Command)cbFunctions.getSelectedItem()).getDescription());
        // Selecting any command other than login resets the parameters to the bare session token,
        // discarding what was typed. The user then appends the remaining arguments after a space.
        if (((Command)cbFunctions.getSelectedItem()).getUsage().startsWith("login"))
            tfParameters.setText("");
        else
            tfParameters.setText(sessionID);
    }//GEN-LAST:event_cbFunctionsItemStateChanged

    /**
     * Prettyprints a URNInfo object
     *
     * @param response The URNInfo to be printet
     */
    private void formatResponse(Command com, URNInfo response) 
    {
        // Every operation routed here returns a URNInfo; this takes its URL list for numbering
        // below.
        java.util.List<URLInfo> urls = response.getUrlList().getUrl();
        int i = 1;

        // For ADD_URL the usage "add_url [ssoToken] ..." gives the name "add_url". The raw
        // parameter text, token included, is echoed after it.
        taOutput.append("\nKjører følgende kommando: " + 
                        com.getUsage().substring(0,com.getUsage().indexOf(' ')) + " "
                        + tfParameters.getText() + "\n");
                                   
        taOutput.append("  Returnert objekt:\n" + "    URN = " + response.getURN());

        // URLs are numbered from 1 in list order, each followed by its status and MIME type.
        for(URLInfo urlInfo : urls) 
        {
            taOutput.append("\n    ");
            // A compareTo result of 0 means the strings are equal, so the default URL is marked
            // with a leading "*".
            if (urlInfo.getURL().compareTo(response.getDefaultURL()) == 0)
                taOutput.append("*");
            taOutput.append("URL " + i + " = " + urlInfo.getURL() + " -- " + urlInfo.getStatus() + " -- " + urlInfo.getMimeType());
            i++;
        }

        taOutput.append("\n");
    }

    /**
     * Executes the selected function in the combobox with 
     * the argument(s) given.
     */
    private void executeSOAP() 
    {
        Command command = (Command)cbFunctions.getSelectedItem();
        // Splitting on a single space turns "tok urn url" into three parameters. A doubled space
        // adds an empty parameter and so changes the count. Trailing spaces are dropped by split,
        // so "tok urn " still counts as two. An empty field yields one empty string, which passes
        // the check for FIND_URN and LOGOUT.
        String [] args = tfParameters.getText().split(" ");

        // On a count mismatch an error dialog is shown and no SOAP call is made.
        if(args.length != command.getArgumentCount()) {
            JOptionPane.showMessageDialog(this, "Feil antall parametre angitt, kan ikke utføre SOAP kall.", "Programfeil", JOptionPane.ERROR_MESSAGE);
            return;
        }
        
        try 
        {
            // Array positions follow each command's usage order, so args[0] is the token for every
            // case except FIND_URN and LOGIN.
            switch(command) 
            {
                case ADD_URL:
                    formatResponse(command, service.addURL(args[0], args[1], args[2]));
                    break;

                case CREATE_URN:
                    formatResponse(command, service.createURN(args[0], args[1], args[2]));
                break;

                case DELETE_URL:
                    formatResponse(command, service.deleteURL(args[0], args[1], args[2]));
                break;

                case GET_NEXT_URN:
                    // The returned URN is a plain string and is printed directly rather than
                    // through formatResponse.
                    String urn = service.getNextURN(args[0], args[1]);
                    taOutput.append("\nHenter neste URN for serien: " + args[1] + "\n"+
                                    "  Returnert URN: " + urn + "\n");

                break;

                case REGISTER_URN:
                    formatResponse(command, service.registerURN(args[0], args[1], args[2]));
                break;

                case REPLACE_URL:
                    formatResponse(command, service.replaceURL(args[0], args[1], args[2], args[3]));
                break;

                case RESERVE_NEXT_URN:
                    formatResponse(command, service.reserveNextURN(args[0], args[1]));
                break;

                case RESERVE_URN:
                    formatResponse(command, service.reserveURN(args[0], args[1]));
                break;

                case FIND_URN:
                    formatResponse(command, service.findURN(args[0]));
                break;

                case LOGIN:
                    // A null token leaves sessionID and both fields unchanged and prints nothing.
                    String ssoToken = service.login(args[0], args[1]);
                    if (ssoToken != null) {
                        tfSessionID.setText(ssoToken);
                        // Stored so later selection changes pre-fill the token; the text already
                        // in the parameter field is not updated until the selection changes.
                        sessionID = ssoToken;
                        taOutput.append("\nLogget på ID tjeneste:\n" +
                                        "  Service URL: " + this.defaults.getProperty("soapServer") + "/ws" + "\n" +
                                        "  SSOToken: " + ssoToken + "\n");
                    }
                    break;

                case LOGOUT:
                    // Nothing is printed, and sessionID and the session field keep the old token.
                    service.logout(args[0]);
                break;
            }
            
        }  
        catch(Exception e) {
            // Any exception from a service call or from formatResponse ends the command here, with
            // its message appended to the output.
            taOutput.append("\nFeil i SOAP Kall:\n  " + e.getMessage() );
            e.printStackTrace();
        }
    }
    
    /**
     * Main method 
     * @param args
     */
    public static void main(String args[]) {
        // Builds and shows the frame on the event dispatch thread. Passing null makes the
        // constructor load defaults.properties.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new guiClient(null).setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JComboBox cbFunctions;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JTextArea taInfo;
    /**
     * Accumulates the output of every command run in this window.
     */
    private javax.swing.JTextArea taOutput;
    /**
     * Holds the space-separated parameters that executeSOAP splits and counts.
     */
    private javax.swing.JTextField tfParameters;
    private javax.swing.JTextField tfSessionID;
    // End of variables declaration//GEN-END:variables
}
