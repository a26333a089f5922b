/*
 * Stand-in for the applet host: the browser's applet plug-in or appletviewer, which current JDKs
 * no longer have. It does the host's part and no more. Run against the built classes:
 *   java -cp target/classes stubs/AppletHost.java fem2.FemApplet2 WIDTH=506 HEIGHT=350
 * The NAME=VALUE arguments are the parameters a page's applet tag would give.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class AppletHost implements AppletStub {
  private final Map<String, String> parametros = new HashMap<>();
  private boolean activo;

  public static void main(String[] args) throws Exception {
    AppletHost host = new AppletHost();
    for (int i = 1; i < args.length; i++) {
      int igual = args[i].indexOf('=');
      host.parametros.put(args[i].substring(0, igual).toUpperCase(), args[i].substring(igual + 1));
    }
    Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    applet.setStub(host);
    applet.init();

    Frame frame = new Frame(applet.getAppletInfo());
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        // Exits without calling the applet's stop() and destroy(), which a browser or appletviewer
        // calls before unloading an applet.
        System.exit(0);
      }
    });
    frame.add(applet);
    // The canvas has no preferred size, so the frame is packed around the size init() set.
    applet.setPreferredSize(applet.getSize());
    frame.pack();
    frame.setVisible(true);
    applet.start();
    host.activo = true;
  }

  public String getParameter(String nombre) {
    return parametros.get(nombre.toUpperCase());
  }

  public boolean isActive() {
    return activo;
  }

  // There is no page: nothing the applet does asks for these.
  public URL getDocumentBase() {
    return null;
  }

  public URL getCodeBase() {
    return null;
  }

  public AppletContext getAppletContext() {
    return null;
  }

  // The frame is sized from the applet after init(), so a resize asked for during init needs nothing here.
  public void appletResize(int ancho, int alto) {
  }
}
