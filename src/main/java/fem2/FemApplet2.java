/*
 * Builds a control panel for a resistor and inductor driven by a square-wave voltage, and a
 * MiCanvas that plots the curves. init sizes the applet from its WIDTH and HEIGHT parameters, then
 * lays out labelled fields for resistance, inductance and amplitude, a frequency scrollbar with
 * its own text field, and a button. Moving the scrollbar only copies its value into the frequency
 * field. Pressing the button reads all four fields, checks the frequency and hands the values to
 * the canvas, which stores them and repaints.
 */
package fem2;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

public class FemApplet2 extends Applet {
  Panel bevelPanel1 = new Panel();
  Panel bevelPanel2 = new Panel();
  FlowLayout flowLayout1 = new FlowLayout();
  Panel bevelPanel4 = new Panel();
  Button btnGrafica = new Button();
  Panel bevelPanel3 = new Panel();
  Panel bevelPanel6 = new Panel();
  Panel bevelPanel7 = new Panel();
  Label label1 = new Label();
  Label label2 = new Label();
  TextField textAutoinduccion = new TextField();
  FlowLayout flowLayout2 = new FlowLayout();
  TextField textResistencia = new TextField();
  FlowLayout flowLayout3 = new FlowLayout();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout5 = new BorderLayout();
  MiCanvas canvas = new MiCanvas();
  Label label4 = new Label();
  TextField textFrecuencia = new TextField();
  Scrollbar sbFrecuencia = new Scrollbar();
  Panel bevelPanel8 = new Panel();
  Panel bevelPanel9 = new Panel();
  Label label3 = new Label();
  TextField textAmplitud = new TextField();
  FlowLayout flowLayout4 = new FlowLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  FlowLayout flowLayout5 = new FlowLayout();

    /**
     * Any exception from jbInit is only printed. A missing or non-numeric WIDTH or HEIGHT
     * parameter fails before anything is added, so the applet shows no controls and no canvas.
     */
    public void init() {
    try { jbInit(); }
    catch(Exception e) { e.printStackTrace(); }
  }

  private void jbInit() throws Exception {
    //Recoge el tamaño de la ventana de HTML
    int ancho = Integer.parseInt(getParameter("WIDTH")); 
    int alto  = Integer.parseInt(getParameter("HEIGHT"));
    setSize(new Dimension(ancho,alto));

    bevelPanel1.setLayout(borderLayout4);
    bevelPanel1.setBackground(Color.lightGray);
    bevelPanel2.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.RIGHT);
    flowLayout1.setVgap(1);
    bevelPanel4.setBackground(Color.gray);
    bevelPanel4.setLayout(flowLayout5);
    btnGrafica.setLabel("Gráfica");

    // Both anonymous listeners just forward their events to the package-level handler methods
    // further down.
    btnGrafica.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnGrafica_actionPerformed(e);
      }
    });

    sbFrecuencia.addAdjustmentListener(new AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        sbFrecuencia_adjustmentValueChanged(e);
      }
    });
    bevelPanel3.setLayout(borderLayout1);
    bevelPanel7.setLayout(flowLayout3);
    bevelPanel6.setLayout(flowLayout2);
    label1.setText("Resistencia (Ohm)");
    label2.setText("Autoinducción (mH)");
    textAutoinduccion.setText("6.5");
    textAutoinduccion.setColumns(4);
    label4.setText("Frecuencia (Hz)");
    sbFrecuencia.setOrientation(Scrollbar.HORIZONTAL);
    // The scrollbar's value runs 10 to 50, its maximum less the visible amount, and matches the
    // frequency check in btnGrafica_actionPerformed.
    sbFrecuencia.setMaximum(50 + sbFrecuencia.getVisibleAmount());
    bevelPanel8.setLayout(borderLayout2);
    bevelPanel9.setLayout(flowLayout4);
    label3.setText("f.e.m Vo (1-10)");

    // Validación de los datos de entrada añadiendo un listener.
    ValidaDouble valDouble = new ValidaDouble();
    textAmplitud.addFocusListener(valDouble);
    textResistencia.addFocusListener(valDouble);
    textAutoinduccion.addFocusListener(valDouble);

    textAmplitud.setText("7.0");
    textAmplitud.setColumns(4);
    flowLayout4.setAlignment(FlowLayout.RIGHT);
    flowLayout4.setVgap(1);
    flowLayout5.setVgap(10);
    sbFrecuencia.setMinimum(10);
    // Starting at 10 matches both the scrollbar minimum and the canvas's default frequency, so the
    // first plot agrees with the fields.
    textFrecuencia.setText("10");
    textFrecuencia.setColumns(4);
    flowLayout2.setAlignment(FlowLayout.RIGHT);
    flowLayout2.setVgap(1);
    textResistencia.setText("2.0");
    textResistencia.setColumns(4);
    flowLayout3.setAlignment(FlowLayout.RIGHT);
    flowLayout3.setVgap(1);
    // The bottom strip puts resistance and inductance on the left, frequency and amplitude in the
    // middle and the button on the right. The canvas fills the rest of the applet.
    setLayout(borderLayout5);
    add(bevelPanel1, BorderLayout.SOUTH);
    bevelPanel1.add(bevelPanel3,  BorderLayout.WEST);
    bevelPanel3.add(bevelPanel6, BorderLayout.CENTER);
    bevelPanel6.add(label1, null);
    bevelPanel6.add(textResistencia, null);
    bevelPanel3.add(bevelPanel7,  BorderLayout.SOUTH);
    bevelPanel7.add(label2, null);
    bevelPanel7.add(textAutoinduccion, null);
    bevelPanel4.add(btnGrafica, null);
    bevelPanel1.add(bevelPanel8,  BorderLayout.CENTER);
    bevelPanel8.add(bevelPanel9,  BorderLayout.SOUTH);
    bevelPanel9.add(label3, null);
    bevelPanel9.add(textAmplitud, null);
    bevelPanel8.add(bevelPanel2,  BorderLayout.CENTER);
    bevelPanel2.add(label4, null);
    bevelPanel2.add(sbFrecuencia, null);
    bevelPanel2.add(textFrecuencia, null);
    bevelPanel1.add(bevelPanel4,  BorderLayout.EAST);
    add(canvas, BorderLayout.CENTER);
  }

  /**
   * Text that does not parse makes Double.valueOf or parseInt throw, and the canvas keeps its old
   * values. For frequency, a decimal entry such as "10.5" fails this way.
   */
  void btnGrafica_actionPerformed(ActionEvent e) {
    double resistencia  = Double.valueOf(textResistencia.getText()).doubleValue();
    double autoinduccion= Double.valueOf(textAutoinduccion.getText()).doubleValue();
    int frecuencia = Integer.parseInt(textFrecuencia.getText());
    double amplitud= Double.valueOf(textAmplitud.getText()).doubleValue();

    // A frequency outside 10 to 50, for example 60, selects the field's text for retyping and
    // returns without redrawing. Amplitude is not range-checked here.
    if (frecuencia < 10 || frecuencia > 50) {
      textFrecuencia.requestFocus();
      textFrecuencia.selectAll();
      return;
    }
    // The inductance field is in millihenries and the canvas works in henries, so 6.5 mH becomes
    // 0.0065, the canvas's default value.
    canvas.setNuevo(resistencia,autoinduccion/1000,frecuencia,amplitud);
  }

  void sbFrecuencia_adjustmentValueChanged(AdjustmentEvent e) {
    // This only updates the text. The plot changes only when the button is pressed, because the
    // frequency is read from this field.
    textFrecuencia.setText(String.valueOf(e.getValue()));
  }

  //Get Applet information
  public String getAppletInfo() {
    return "(C) Juan Ejemplo. Universidad Ejemplo (España)";
  }

}
