/*
 * Paints MiCanvas into an off-screen image and checks pixel colours where the curves should pass.
 * pinta sets the circuit values, the frequency and the amplitude, then paints. x and y turn a time
 * in seconds and a value into pixels using the origin and scales that paint leaves in the canvas,
 * so they only make sense after pinta.
 */
package fem2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class MiCanvasTest {
  static final int ANCHO = 506, ALTO = 300;
  static final double AMPLITUD = 7;
  BufferedImage imagen;
  MiCanvas canvas;

  /** Paints the canvas with 2 Ohm and 6.5 mH; paint leaves origenEscalas' scales in the canvas. */
  void pinta(int frecuencia) {
    imagen = new BufferedImage(ANCHO, ALTO, BufferedImage.TYPE_INT_RGB);
    canvas = new MiCanvas();
    canvas.setSize(ANCHO, ALTO);
    canvas.setNuevo(2.0, 6.5/1000, frecuencia, AMPLITUD);
    canvas.paint(imagen.getGraphics());
  }

  int x(double t) { return canvas.orgX + (int)(t*canvas.escalaX); }
  /**
   * Pixel rows grow downward, so the scaled value is subtracted from orgY; the int cast truncates
   * toward zero.
   */
  int y(double v) { return canvas.orgY - (int)(v*canvas.escalaY); }

  int color(double t, int y) { return imagen.getRGB(x(t), y); }

  /** Blue within two pixels of the height y, in the column of time t. */
  boolean azulCerca(double t, int y) {
    // Checking five rows (dy from -2 to 2) leaves room for rounding in where the blue curve is
    // drawn at that time.
    for (int dy = -2; dy <= 2; dy++) {
      if (color(t, y+dy) == Color.blue.getRGB()) return true;
    }
    return false;
  }

  @Test
  public void dibujo() {
    pinta(10); // Semiperiodo de 0.05 s y constante de tiempo de 3.25 ms.
    assertEquals(Color.red.getRGB(), color(0.005, y(AMPLITUD)));
    assertEquals(Color.red.getRGB(), color(0.055, canvas.orgY));
    assertTrue(azulCerca(0.045, y(AMPLITUD)));
    assertTrue(azulCerca(0.095, canvas.orgY));
    assertNotEquals(Color.red.getRGB(), color(0.025, y(AMPLITUD/2)));

    pinta(20); // La primera bajada pasa de 0.05 s a 0.025 s.
    assertEquals(Color.red.getRGB(), color(0.025, y(AMPLITUD/2)));
  }
}
