/*
 * Checks, when a TextField loses focus, that Double.valueOf accepts its text; if it throws, the
 * field asks for focus back and its whole text is selected for retyping.
 */
package fem2;

import java.awt.TextField;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Comprueba que el campo que pierde el foco contiene un número real. Si no lo es, el foco vuelve
 * al campo y su texto queda seleccionado, como hace btnGrafica_actionPerformed con la frecuencia.
 */
public class ValidaDouble extends FocusAdapter {
  public void focusLost(FocusEvent e) {
    TextField campo = (TextField) e.getComponent();
    try {
      // A dot decimal such as "2.5" parses, while a comma such as "2,5" throws.
      Double.valueOf(campo.getText());
    }
    catch(NumberFormatException ex) {
      campo.requestFocus();
      campo.selectAll();
    }
  }
}
