/*
 * Connects the interpreter's drawing to Swing. A private JComponent forwards each paint to the
 * interpreter's draw method with the interpreter's current data. reDraw only asks that component
 * to repaint, so the drawing happens later, when Swing paints it. Nothing appears until the
 * component returned by getDrawer is added to a visible container.
 */
package gui.interpretor;

import gui.abstraction.IntervalWindow_;
import gui.components.Component_;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;

public class Interpretor_Swing_  extends Interpretor_{

    private JComponentDrawer SwingComponent = new JComponentDrawer(this);

    /**
     * Class JComponent which overrides the paint function
     */
    private class JComponentDrawer extends JComponent {

        private Interpretor_Swing_ interpretor;

        private JComponentDrawer(Interpretor_Swing_ interpretor) {
            this.interpretor = interpretor;
        }

        @Override
        public void paint(Graphics g) {
            // Swing hands paint a Graphics2D, so this cast gives access to rendering hints.
            Graphics2D g2 = (Graphics2D) g;
            // Antialiasing is set before every draw so that shapes are smoothed on each repaint.
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            interpretor.draw(interpretor.getData(), g2);
        }
    }

    public Interpretor_Swing_(Component_ d, IntervalWindow_ tw, IntervalWindow_ rw) {
        super(d, tw, rw);
    }

    @Override
    public void reDraw(){
        this.SwingComponent.repaint();
    }

    /**
     * @return the component the interpretor draws on
     */
    public JComponent getDrawer(){
        return this.SwingComponent;
    }
}
