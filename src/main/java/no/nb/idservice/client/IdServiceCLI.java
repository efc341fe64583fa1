/*
 * A command-line client for a SOAP ID service that creates, reserves and looks up URNs and the URL
 * locations attached to them. main may consume a leading "-t" flag, which turns on raw message
 * dumping. It then loads defaults.properties from the classpath, where the soapServer system
 * property can override the server. It builds the WSDL URL and obtains the service port, and only
 * after that does it parse the command. Command.parse matches the next argument against a long or
 * short command form and checks the argument count. main then calls the matching port operation
 * and prints the result, formatting URNInfo and URNList replies as XML-like text through the toXML
 * overloads. The static defaults Properties is shared by main, Command.help and the GUI.
 */
package no.nb.idservice.client;

import java.awt.EventQueue;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Properties;

import javax.xml.namespace.QName;
import javax.xml.ws.WebServiceException;

import no.nb.idservice.client.ws.v1_0.IdService;
import no.nb.idservice.client.ws.v1_0.IdService_Service;
import no.nb.idservice.client.ws.v1_0.URLInfo;
import no.nb.idservice.client.ws.v1_0.URNInfo;
import no.nb.idservice.client.ws.v1_0.URNList;

public class IdServiceCLI {


	/**
	 * main fills this from the bundled defaults file before any help text is built, so help() can
	 * report the server in use; it is also handed to the GUI.
	 */
	static Properties defaults = new Properties();

	/**
	 * Each constant holds a short flag, the number of arguments that follow the command, usage
	 * text and a description. argumentCount must match the highest index the switch in main reads
	 * for that command, because parse rejects any other count.
	 */
	enum Command {
		GUI("i",0,"gui","Run in GUI mode."),
		ADD_URL("a",3,"add_url [ssoToken] [URN] [URL]",
				"Registers a new location, represented as an URL, for the document identified\n\t\twith given the URN."),
		CREATE_URN("c",3,"create_urn [ssoToken] [CODE] [URL]",
				"Creates a new URN under the given series. Logged in user must have access to\n\t\tthe series, and it must be configured to give sequence numbers.\n\t\tRequested URN <b>will</b> be saved in the ID-service."),
		DELETE_URL("d",3,"delete_url [ssoToken] [URN] [URL]",
				"Deletes a location, represented as an URL, for the document identified by\n\t\tthe given URN. The document must have registered <b>more</b> than one\n\t\tlocation for this operation to be legal."),
		GET_NEXT_URN("g",2,"get_next_urn [ssoToken] [CODE]",
				"Requests the next free URN from given series. Logged in user must have access to\n\t\tthe series, and it must be configured to give sequence numbers.\n\t\tRequested URN will <b>not</b> be saved in the ID-service. "),
		REGISTER_URN("reg",3,"register_urn [ssoToken] [URN] [URL]",
				"Saves the given URN in the ID-service, and sets it's location to the given URL."),
		REPLACE_URL("rep",4,"replace_url [ssoToken] [URN] [URL(old)] [URL(new)]",
				"Replaces a location for the document identified with given the URN.\n\t\tThe given URN must allready be saved in the ID-service."),
		RESERVE_NEXT_URN("resn",2,"reserve_next_urn [ssoToken] [CODE]",
				"Creates a new URN under the given series, and reserves it for future use.\n\t\tLogged in user must have access to the series, and it must be configured to\n\t\tgive sequence numbers. Requested URN <b>will</b> be saved in the ID-service. "),
		RESERVE_URN("res",2,"reserve_urn [ssoToken] [URN]",
				"Reserves an URN for future use. The given URN is saved in the ID-service without a present location."),
		FIND_URN("f", 1,"find_urn [URN]",
				"Finds an URN and returns its corresponding URNInfo-object."),
		FIND_URN_FOR_URL("u",1,"find_urn_for_url [URL]",
				"Finds URNs pointing to an URL and returns its corresponding URNInfo-object."),
		LOGIN("l",2,"login [username] [password]",
				"Login in to application an get a Single Sign On Token for use by subsequent calls."),
		LOGOUT("q",1,"logout [ssoToken]","Logout"),
		HELP("h",0,"help","This help");

		private final String usage;
		private final String description;
		private final String shortForm;
		private final int argumentCount;

		private Command(String theShortForm, int theArgumentCount, String theUsage, String theDescription) {
			usage = theUsage;
			shortForm = theShortForm;
			description = theDescription;
			argumentCount=theArgumentCount;
		}

		public String getDescription() {
			return description;
		}

		/**
		 * Lists every constant in declaration order. The embedded "\n\t\t" in descriptions lines
		 * continuation lines up under the "\n\t\t" written before each description.
		 */
		public static String help() {
			StringBuilder help = new StringBuilder();
			help.append("Usage: java -jar idservice-client.jar [-t] command args...\n");
			help.append("  -t Will enable tracing of the raw SOAP messages\n\n");

			help.append("  The client is using the server at '").append(defaults.getProperty("soapServer")).append("'.\n");
			help.append("  You can use another server by passing the Java property 'soapServer'.\n");
			help.append("  Example: java -DsoapServer=https://www.idservice.example/idtjeneste-test -jar idservice-client.jar ...\n\n");

			help.append("  Command is one of:\n");
			for (Command command : Command.values()) {
				help.append(" -");
				help.append(command.getShort());
				help.append("\t--");
				help.append(command.getUsage());
				help.append("\n\t\t");
				help.append(command.getDescription());
				help.append("\n");
			}
			return help.toString();
		}

		public String getUsage() {
			return usage;
		}

		public int getArgumentCount() {return argumentCount;}
		public String getShort() {
			return shortForm;
		}
		/**
		 * Linear search with exact matching, so "res" and "resn" stay distinct. An unknown short
		 * form gives null, which parse passes on and main answers by printing help.
		 */
		public static Command shortFor(String theShortForm) {
			for (Command com : Command.values()) {
				if (com.getShort().equals(theShortForm)) {
					return com;
				}
			}
			return null;
		}
		/**
		 * The argument is uppercased first, so "--add_url" becomes "ADD_URL" for valueOf, and
		 * "-REG" is lowercased back to "reg" for shortFor. A word without a leading dash leaves
		 * command null. valueOf throws IllegalArgumentException for an unknown long name, and
		 * main's outer catch prints it.
		 */
		public static Command parse(String[] args, int offset) {
			Command command = null;
			if (args.length > offset) {
				String commandString = args[offset].toUpperCase();
				if (commandString.startsWith("--")) {
					commandString = commandString.substring(2);
					command = Command.valueOf(commandString);
				} else if (commandString.startsWith("-")) {
					commandString = commandString.substring(1).toLowerCase();
					command = shortFor(commandString);
				}
				// The total length must be offset + 1 + argumentCount. For example, "-t -a tok urn
				// url" has offset 1 and ADD_URL needs 3, so the length must be 5. A wrong count
				// gives null, so main never indexes past the array.
				if (command != null && args.length != command.getArgumentCount()+1+offset) {
					command = null;
				}
			}
			return command;
		}
	}

	/**
	 * @param args the command line arguments
	 */
	public static void main(String[] args) {
		int commandOffset = 0;
		IdService service;
		Command command;

		// The flag is recognised only as the first argument, case-insensitively. Both the
		// com.sun.xml.ws and com.sun.xml.internal.ws property names are set, so dumping works with
		// either the standalone JAX-WS runtime or the JDK-bundled one; they must be set before the
		// port is created below.
		if (args.length > 0 && args[0].toLowerCase().equals("-t")) {
			commandOffset++;
			System.setProperty("com.sun.xml.ws.transport.http.client.HttpTransportPipe.dump", "true"); 
			System.setProperty("com.sun.xml.internal.ws.transport.http.client.HttpTransportPipe.dump", "true"); 
			System.setProperty("com.sun.xml.ws.transport.http.HttpAdapter.dump", "true"); 
			System.setProperty("com.sun.xml.internal.ws.transport.http.HttpAdapter.dump", "true"); 

		}

		try {
			InputStream inStream = null;
			URL serviceURL = null;
			try {
				// Any failure while loading or building the URL is only printed, leaving
				// serviceURL null, and execution goes on to the connection step.
				inStream = ClassLoader.getSystemClassLoader().getResourceAsStream("no/nb/idservice/client/defaults.properties");
				defaults.load(inStream);
				// Writing the override back into defaults lets help() and the GUI report the same
				// server that is used here.
				String soapServer = System.getProperty("soapServer");
				if (soapServer != null) {
					defaults.setProperty("soapServer", soapServer);
				}
				serviceURL =new URL(defaults.getProperty("soapServer") + "/ws?wsdl");
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (inStream != null) {
					try {
						inStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			// The namespace and local name must match the service declared in the WSDL, or the
			// port cannot be resolved.
			QName serviceName = new QName("https://nb.no/idservice/v1.0/", "IdService");
			// The connection is made before the command is parsed, so every command, help
			// included, first needs the server. On failure the error and the help text are printed
			// and main returns.
			try {
				IdService_Service client = new IdService_Service(serviceURL,serviceName);
				service = client.getIdServiceSOAP11Port();
			} catch(WebServiceException e) {
				System.out.println("\nERROR: Could not connect to server");
				System.out.println(e.getLocalizedMessage());
				System.out.println();
				System.out.println(Command.help());
				return;
			}

			command = Command.parse(args, commandOffset);
			if (command==null) {
				System.out.println(Command.help());
				return;
			}

			switch (command) {
			// The window is created on the Swing event thread and receives only defaults. main
			// returns immediately, while the open window keeps the JVM running.
			case GUI: {
				EventQueue.invokeLater(new Runnable() {

					public void run() {
						new guiClient(defaults).setVisible(true);
					}
				});
					break;
			}
			case ADD_URL: {
				System.out.println(IdServiceCLI.toXML(service.addURL(args[commandOffset + 1], args[commandOffset + 2], args[commandOffset + 3])));
					break;
			}
			case CREATE_URN: {
				System.out.println(IdServiceCLI.toXML(service.createURN(args[commandOffset + 1], args[commandOffset + 2], args[commandOffset + 3])));
					break;
			}
			case DELETE_URL: {
				System.out.println(IdServiceCLI.toXML(service.deleteURL(args[commandOffset + 1], args[commandOffset + 2], args[commandOffset + 3])));
					break;
			}
			// The next URN is printed as returned, without XML formatting.
			case GET_NEXT_URN: {
				System.out.println(service.getNextURN(args[commandOffset + 1], args[commandOffset + 2]));
					break;
			}
			case REGISTER_URN: {
				System.out.println(IdServiceCLI.toXML(service.registerURN(args[commandOffset + 1], args[commandOffset + 2], args[commandOffset + 3])));
					break;
			}
			case REPLACE_URL: {
				System.out.println(IdServiceCLI.toXML(service.replaceURL(args[commandOffset + 1], args[commandOffset + 2], args[commandOffset + 3], args[commandOffset + 4])));
					break;
			}
			case RESERVE_NEXT_URN: {
				System.out.println(IdServiceCLI.toXML(service.reserveNextURN(args[commandOffset + 1], args[commandOffset + 2])));
					break;
			}
			case RESERVE_URN: {
				System.out.println(IdServiceCLI.toXML(service.reserveURN(args[commandOffset + 1], args[commandOffset + 2])));
					break;
			}
			case FIND_URN: {
				System.out.println(IdServiceCLI.toXML(service.findURN(args[commandOffset + 1])));
					break;
			}
			case FIND_URN_FOR_URL: {
				System.out.println(IdServiceCLI.toXML(service.findURNsForURL(args[commandOffset + 1])));
					break;
			}
			// The printed token is what later commands take as their ssoToken argument.
			case LOGIN: {
				System.out.println("SSOToken: " + service.login(args[commandOffset + 1], args[commandOffset + 2]));
					break;
			}
			case LOGOUT: {
				service.logout(args[commandOffset + 1]);
					break;
			}
			case HELP: {
				System.out.println(Command.help());
					break;
			}
			default: {
					break;
			}
			}
		} catch (Exception e) {
			// Any exception from parsing or from a service call ends up here, and its message and
			// stack trace are printed.
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}

	private static String toXML(URNInfo urnInfo) {
		return IdServiceCLI.toXML(urnInfo, "");
	}

	/**
	 * Child URLInfo lines are indented one tab deeper than this element. When the URL list is
	 * null, every ">" is turned into " />". This self-closes the tag only because the text then
	 * holds a single ">", assuming the URN and URL values contain none. For example, prefix "\t"
	 * gives "\t<URNInfo code=\"X\" defaultURL=\"Y\" />\n". A non-null empty list gives an opening
	 * and a closing tag with nothing between them.
	 */
	private static String toXML(URNInfo urnInfo, String prefix) {
		StringBuilder ret = new StringBuilder(prefix+"<URNInfo code=\"");
		ret.append(urnInfo.getURN());
		ret.append("\" defaultURL=\"");
		ret.append(urnInfo.getDefaultURL());
		ret.append("\">\n");
		List<URLInfo> urlInfos = urnInfo.getUrlList().getUrl();
		if (urlInfos!=null) {
			for (URLInfo anUrlInfo : urlInfos) {
				ret.append(IdServiceCLI.toXML(anUrlInfo, prefix + "\t"));
				ret.append("\n");
			}
		}
		String retur = ret.toString();
		if (urlInfos == null) {
			retur = retur.replace(">", " />");
		} else {
			retur += prefix + "</URNInfo>";
		}
		return retur;
	}

	private static String toXML(URLInfo urlInfo) {
		return IdServiceCLI.toXML(urlInfo, "");
	}

	/**
	 * Always emits one self-closing element. Each XMLGregorianCalendar timestamp goes through
	 * GregorianCalendar to Date.toString, so times are shown in the JVM default time zone.
	 */
	private static String toXML(URLInfo urlInfo, String prefix) {
		StringBuilder ret = new StringBuilder(prefix+"<URLInfo url=\"");
		ret.append(urlInfo.getURL());
		ret.append("\" mime=\"");
		ret.append(urlInfo.getMimeType());
		ret.append("\" status=\"");
		ret.append(urlInfo.getStatus());
		ret.append("\" statusTimestamp=\"");
		ret.append(urlInfo.getStatusTimestamp().toGregorianCalendar().getTime().toString());
		ret.append("\" lastValidTimestamp=\"");
		ret.append(urlInfo.getLastValidTimestamp().toGregorianCalendar().getTime().toString());
		ret.append("\" />");
		return ret.toString();
	}

	/**
	 * Each URNInfo child is indented one tab. If the list is empty, the string is just
	 * "<URNList>\n", so replacing ">" yields "<URNList/>\n". Otherwise the closing tag is appended
	 * without a trailing newline.
	 */
	private static String toXML(URNList urnList) {
		StringBuilder ret = new StringBuilder("<URNList>\n");
		for (URNInfo urn : urnList.getUrn()) {
			ret.append(IdServiceCLI.toXML(urn,"\t"));
			ret.append("\n");
		}
		String retur = ret.toString();
		if (urnList.getUrn().isEmpty()) {
			retur = retur.replace(">", "/>");
		} else {
			retur += "</URNList>";
		}
		return retur;
	}


}
