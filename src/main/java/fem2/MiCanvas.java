package fem2;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;

/**
 * Draws an oscilloscope screen of 0 to 0.1 s by 0 to 10 V, with a square wave and the voltage
 * across the resistor of an RL circuit.
 */
public class MiCanvas extends Canvas {
  int wAncho, wAlto; // Tamaño del canvas
  int cAlto, cAncho; // Tamaño carácter
  int orgX, orgY;    // Coordenadas del (0,0) de las escalas
  double escalaX, escalaY; // Escala del osciloscopio

  int frecuencia = 10;
  double resistencia = 2.0, autoinduccion=6.5/1000, amplitud=7;

  public MiCanvas() {
    setBackground(Color.white);
  }

  /**
   * Runs on every paint before any drawing, so the scales follow the current canvas size and font.
   */
  void origenEscalas(Graphics g) {
    wAncho=getSize().width; wAlto=getSize().height;
    cAlto  = g.getFontMetrics().getHeight();
    cAncho = g.getFontMetrics().stringWidth("0");	
    orgX   = 5*cAncho;  //Origen eje X: (orgX,orgY)
    orgY   = wAlto-2*cAlto;//Origen eje Y: (orgX,orgY)
    // Pixels per second. With a width of 506 and cAncho 6, the scale is (506-36)/0.1 = 4700, so 10
    // ms is 47 pixels.
    escalaX= (wAncho-6*cAncho)/0.1; //Escala eje X (0-0.1 s)
    // Dividing by 11 rather than 10 leaves room above the 10 V line.
    escalaY= (wAlto-4*cAncho)/11.0; //Escala eje Y (0-10 V)
  }

  // Nuevo con cada cambio.
  void setNuevo(double resistencia, double autoinduccion, int frecuencia, double amplitud) {
    this.resistencia  = resistencia;
    this.autoinduccion= autoinduccion;
    this.frecuencia   = frecuencia;
    this.amplitud     = amplitud;
    repaint();
  }

  // Osciloscopio
  void osciloscopio(Graphics g) {
    g.setColor(Color.blue);
    g.drawRoundRect(cAncho, cAncho, wAncho, wAlto-2*cAncho, cAlto, cAlto);

    g.setColor(Color.lightGray);
    for (int i=0; i<10; i++) {
      int x1 = orgX + (int)(escalaX*i/100); // Los espacios verticales son de 10 ms
      g.drawLine(x1, cAncho, x1, wAlto-cAncho);
    }
    for (int i=0; i<=10; i++) {
      int y1 = orgY - (int)(escalaY*i);  // Los espacios horizontales son de 1 V
      g.drawLine(orgX, y1, wAncho, y1);
    }	

    // Eje de las abscisas
    g.setColor(Color.black);
    g.drawLine(orgX, orgY, wAncho-cAncho, orgY);
    g.drawString("t (s)", wAncho-5*cAncho, orgY-cAncho/2);
    // Marcas de abscisas en milisegundos y etiquetas de segundos
    for (int i=0; i<=10; i++) {
      for (int j=1; j<10; j++) {
        int x1 = orgX + (int)(escalaX*(10*i+j)/1000);
        g.drawLine(x1, orgY, x1, orgY+cAncho/2);
        if (j==5) g.drawLine(x1, orgY, x1, orgY+cAncho);
      }
      int x1 = orgX + (int)(escalaX*i/100); // Los espacios verticales son de 10 ms
      g.drawLine(x1, orgY, x1, orgY+cAncho);
      if (i != 0) {
        // Labels are in seconds rounded to two decimals, so i=3 gives "0.03".
        String texto = String.valueOf((double)Math.round(((double) i/100)*100)/100);
        g.drawString(texto, x1-g.getFontMetrics().stringWidth(texto)/2, orgY+cAncho+cAlto);
      }
    }

    // Eje de las ordenadas
    g.drawLine(orgX, cAncho, orgX, wAlto-cAncho);
    g.drawString("V (V)", orgX+cAncho, cAlto+cAncho);
    // Marcas de ordenadas cada 0.2 V y etiquetas de voltios
    for (int i=0; i<=10; i++) {
      g.setColor(Color.black);
      int y1 = orgY - (int)(escalaY*i);  // Los espacios horizontales son de 1 V
      g.drawLine(orgX, y1, orgX-cAncho, y1);
      String texto = String.valueOf(i);
      g.drawString(texto, orgX-cAncho-g.getFontMetrics().stringWidth(texto), y1+cAlto/4);
      // Stopping at 10 V keeps minor ticks off the area above the top line.
      if (i == 10) break;
      for (int j=1; j<=4; j++) {
        // Four minor ticks per volt, so the steps are 0.2 V.
        y1 = orgY - (int)(escalaY*(i+(double)j/5));
        g.drawLine(orgX, y1, orgX-cAncho/2, y1);
      }
    }
    // Canal.
    g.setColor(Color.blue);
    g.fillRect(wAncho/2, cAncho+cAlto/2-cAncho/4, cAlto, cAncho/2);
    g.setColor(Color.black);
    g.drawString("d.d.p. en la resistencia (V)", wAncho/2+cAlto+cAncho, cAncho+cAlto);
  }

  void cuadrada(Graphics g) {
    // For 10 Hz the half period is 0.05 s.
    double semiPeriodo = (1/(double)(2*frecuencia));
    int i=0;
    Polygon curva = new Polygon();
    int x1, y1;
    // Each pass adds one full period, high then low. The loop runs at least once and stops once x
    // passes the right margin.
    do {
      x1 = orgX+(int)(i*semiPeriodo*escalaX);
      y1 = orgY-(int)(amplitud*escalaY);
      curva.addPoint(x1,y1);
      x1 = orgX+(int)((i+1)*semiPeriodo*escalaX);
      curva.addPoint(x1,y1);
      y1 = orgY;
      curva.addPoint(x1,y1);
      x1 = orgX+(int)((i+2)*semiPeriodo*escalaX);
      curva.addPoint(x1,y1);

      x1 = orgX+(int)((i+2)*semiPeriodo*escalaX);
      y1 = orgY;
      curva.addPoint(x1,y1);
      i+=2;
    } while (x1 < wAncho-cAncho);
    g.setColor(Color.red);
	g.drawPolyline(curva.xpoints, curva.ypoints, curva.npoints);
  }

  void autoinduccion(Graphics g) {
    double semiPeriodo = (1/(double)(2*frecuencia));
    // 100 steps per half period.
    double dt  = semiPeriodo/100;
    int x1,x2, y1, y2;
    x1=orgX; y1=orgY; x2=orgX; y2=orgY;
    int i=0;
    double y=0, yResto=0;
    g.setColor(Color.blue);
    do {
      for (double t=0; t <semiPeriodo; t+=dt) {// Pulso positivo.
        // Rises from the value carried over towards amplitud with time constant L/R. For 6.5 mH
        // and 2 Ohm that is 3.25 ms.
        y =  amplitud + (yResto-amplitud) * Math.exp(-resistencia*t/autoinduccion);
        x1=orgX+(int)((i*semiPeriodo+t)*escalaX);
        y1=orgY-(int)(y*escalaY);

        // The first segment starts at the origin, because x2 and y2 begin there.
        g.drawLine(x2,y2,x1,y1);
        x2=x1; y2=y1;
      }
      // Carrying the last value keeps the curve continuous between half periods.
      yResto=y; // Conservar el valor resto positivo.
      for (double t=0; t <semiPeriodo; t+=dt) { // Pulso negativo.
        y =  yResto  * Math.exp(-resistencia*t/autoinduccion);
        x1=orgX+(int)(((i+1)*semiPeriodo+t)*escalaX);
        y1=orgY-(int)(y*escalaY);

        g.drawLine(x2,y2,x1,y1);
        x2=x1; y2=y1;
      }
      yResto=y; // Conservar el valor resto negativo.
      i += 2;
    } while (x1 < wAncho-cAncho);
  }

  
  /**
   * Scales must be set first. The RL curve is drawn last, on top of the square wave.
   */
  public void paint(Graphics g) {
    origenEscalas(g);
    osciloscopio(g);
    cuadrada(g);
    autoinduccion(g);
  }
}
