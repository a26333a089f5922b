/*
 * JUnit tests that run FemApplet2 without a browser. iniciado gives the applet a proxy AppletStub
 * and runs init(), and the tests then send AWT events straight to its components. They check the
 * starting size, layout and field texts, and that the button copies the fields into the canvas.
 * They also check that the frequency scrollbar writes into the frequency field and that
 * ValidaDouble reacts to a field losing focus. Each test builds its own applet, so no state is
 * shared between tests.
 */
package fem2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.applet.AppletStub;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.lang.reflect.Proxy;

import org.junit.Test;

public class FemApplet2Test {

  /** The applet after init(), with a stub that answers WIDTH and HEIGHT as a page's applet tag. */
  static FemApplet2 iniciado(String ancho, String alto) {
    FemApplet2 applet = new FemApplet2();
    // Every AppletStub method except getParameter returns null. getParameter gives ancho for
    // WIDTH, alto for HEIGHT and null for any other name, so passing null for ancho acts as a tag
    // with no WIDTH.
    applet.setStub((AppletStub) Proxy.newProxyInstance(AppletStub.class.getClassLoader(),
        new Class<?>[] {AppletStub.class}, (stub, metodo, args) -> !metodo.getName().equals("getParameter")
            ? null : args[0].equals("WIDTH") ? ancho : args[0].equals("HEIGHT") ? alto : null));
    applet.init();
    return applet;
  }

  @Test
  public void arranque() {
    FemApplet2 applet = iniciado("506", "350");
    assertEquals(new Dimension(506, 350), applet.getSize());
    assertSame(applet.canvas, ((BorderLayout) applet.getLayout()).getLayoutComponent(BorderLayout.CENTER));
    assertEquals("2.0", applet.textResistencia.getText());
    assertEquals("6.5", applet.textAutoinduccion.getText());
    assertEquals("10", applet.textFrecuencia.getText());
    assertEquals("7.0", applet.textAmplitud.getText());

    // The test passes as long as init() does not throw.
    iniciado(null, "350"); // Sin WIDTH init() sólo imprime la excepción.
  }

  static void pulsa(FemApplet2 applet) {
    // dispatchEvent hands the event to the button's listeners on this thread, so the canvas fields
    // can be read as soon as it returns.
    applet.btnGrafica.dispatchEvent(new ActionEvent(applet.btnGrafica, ActionEvent.ACTION_PERFORMED, "Gráfica"));
  }

  @Test
  public void grafica() {
    FemApplet2 applet = iniciado("506", "350");
    applet.textResistencia.setText("4");
    applet.textAutoinduccion.setText("20");
    applet.textFrecuencia.setText("30");
    applet.textAmplitud.setText("5");
    pulsa(applet);
    MiCanvas canvas = applet.canvas;
    assertEquals(4, canvas.resistencia, 0);
    // The field is in millihenries: the text 20 reaches the canvas as 0.020.
    assertEquals(0.020, canvas.autoinduccion, 1e-12);
    assertEquals(30, canvas.frecuencia);
    assertEquals(5, canvas.amplitud, 0);

    applet.textFrecuencia.setText("51");
    pulsa(applet);
    // A frequency of 51 is not taken, so the canvas keeps the 30 it had.
    assertEquals(30, canvas.frecuencia);

    applet.textFrecuencia.setText("40");
    applet.textResistencia.setText("x");
    try {
      // The unparsable resistance throws before anything is stored, so neither the new resistance
      // nor the frequency 40 reaches the canvas.
      pulsa(applet);
      fail("NumberFormatException esperada");
    } catch (NumberFormatException e) {
      assertEquals(30, canvas.frecuencia);
      assertEquals(4, canvas.resistencia, 0);
    }
  }

  @Test
  public void barraDeFrecuencia() {
    FemApplet2 applet = iniciado("506", "350");
    Scrollbar barra = applet.sbFrecuencia;
    // setValue clamps its argument to between the minimum and the maximum minus the visible
    // amount, so the bar ends at the highest value it can reach.
    mueve(barra, barra.getMaximum());
    assertEquals("50", applet.textFrecuencia.getText());
    mueve(barra, barra.getMinimum());
    assertEquals("10", applet.textFrecuencia.getText());
  }

  /** Moves the scrollbar as far towards valor as it goes, and tells its listeners. */
  static void mueve(Scrollbar barra, int valor) {
    barra.setValue(valor);
    // The event carries getValue(), the clamped value, so the listeners see what the bar really
    // shows.
    barra.dispatchEvent(new AdjustmentEvent(barra, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, barra.getValue()));
  }

  /** Without a window there is no focus owner to lose, so the field's own listeners are called. */
  static void pierdeFoco(TextField campo) {
    for (FocusListener escucha : campo.getFocusListeners()) {
      escucha.focusLost(new FocusEvent(campo, FocusEvent.FOCUS_LOST));
    }
  }

  @Test
  public void validaDouble() {
    TextField campo = iniciado("506", "350").textResistencia;
    campo.setText("2,5");
    pierdeFoco(campo);
    assertEquals("2,5", campo.getSelectedText());

    campo.setText("2.5");
    // The selection is cleared first, so an empty selection afterwards shows that the listener
    // left the valid text alone.
    campo.select(0, 0);
    pierdeFoco(campo);
    assertEquals("", campo.getSelectedText());
  }
}
