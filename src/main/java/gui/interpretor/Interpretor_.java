/*
 * Renders a tree of Component_ objects onto a Graphics2D by mapping integer data values through a
 * horizontal and a vertical IntervalWindow_ into pixel positions inside each component's
 * container. paint turns on antialiasing, draws the root, then draws the root's interacting
 * component again so it lands on top. draw dispatches on the class id, recursing through
 * containers and into each interactive node's current child. Several drawers write the position
 * they computed back into the component through setCoords. Text goes through a shared pair of
 * alignment fields that each drawer sets just before drawText, after getSmallEnoughFont has picked
 * a size that fits the box.
 */
package gui.interpretor;

import gui.abstraction.IntervalWindow_;
import gui.components.Component_;
import gui.components.Interactive_I;
import gui.components.Oriented_I;
import gui.components.geometry.PointComponent_;
import gui.components.geometry.Segment_;
import gui.components.macro.Graph_;
import gui.components.rectangles.ComponentContainer_;
import gui.components.rectangles.GraduationAxis_;
import gui.components.rectangles.GridLine_;
import gui.components.rectangles.RectangleComponent_;
import gui.components.rectangles.Row_;
import gui.components.rectangles.ScrollRectangle_;
import gui.components.rectangles.TaskRectangle_;
import gui.components.rectangles.ZoomRectangle_;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import utils.Color_;

public abstract class Interpretor_ {

    /**
     * Root of the component tree drawn by paint and returned by getData.
     */
    private Component_ data;
    /**
     * The left and right bounds of these windows give the visible value range, and origin and end
     * give the full range used by scroll rectangles.
     */
    private IntervalWindow_ xAxis;
    private IntervalWindow_ yAxis;
    /**
     * Last interacting component found while drawing; it is overwritten at every Interactive_I
     * node visited, and drawTaskRectangle compares against it to pick a red border.
     */
    private Component_ current;

    /**
     * Horizontal alignment codes read by drawText; LEFT matches no case there and leaves x
     * unchanged.
     */
    private static final int LEFT = 0;
    private static final int CENTER = 1;
    private static final int RIGHT = 2;

    /**
     * Vertical alignment codes: UP keeps y as the text baseline, ON lowers it by half a line and
     * UNDER by a full line, so the first line hangs below y.
     */
    private static final int UP = 0;
    private static final int ON = 1;
    private static final int UNDER = 2;

    /**
     * Alignment state shared by every text drawer; each one sets both fields right before
     * drawText, because the values persist from whichever drawer ran last.
     */
    private int txtXAlignment;
    private int txtYAlignment;

    /**
     * Only references are stored; the windows are read again at every paint, so the drawing always
     * reflects their bounds at that moment.
     */
    public Interpretor_(Component_ d, IntervalWindow_ tw, IntervalWindow_ rw) {
        data = d;
        xAxis = tw;
        yAxis = rw;
    }

    public abstract void reDraw();

    /**
     * Antialiasing is set before anything is drawn, and the root's interacting component is drawn
     * once more after the whole tree so it paints over siblings drawn later.
     */
    public void paint(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        draw(data, g2);
        if (data instanceof Interactive_I) {
            Interactive_I gt = (Interactive_I) data;
            current = gt.getCurrentInteractingComponent();
            if (current != null) {
                draw(current, g2);
            }
        }

    }

    /**
     * Dispatch is by class id; RECTANGLE and STATUS are both drawn as plain rectangles, and ids
     * with no case draw nothing but are still checked for an interacting child.
     */
    void draw(Component_ c, Graphics g) {
        // The cast in each case relies on the class id matching the concrete type; a mismatch
        // throws ClassCastException.
        switch (c.getClass_ID()) {
            case Component_.POINT:
                drawPointComponent((PointComponent_) c, g);
                break;
            case Component_.RECTANGLE: 
            case Component_.STATUS:
                drawRectangleComponent((RectangleComponent_) c, g);
                break;
            case Component_.CONTAINER:
                drawComponentContainer((ComponentContainer_) c, g);
                break;
            case Component_.GRADUATION:
                drawGraduationAxis((GraduationAxis_) c, g);
                break;
            case Component_.ROW:
                drawRow((Row_) c, g);
                break;
            case Component_.SCROLL:
                drawScrollRectangle((ScrollRectangle_) c, g);
                break;
            case Component_.TASK:
                drawTaskRectangle((TaskRectangle_) c, g);
                break;
            case Component_.ZOOM:
                drawZoomRectangle((ZoomRectangle_) c, g);
                break;
            case Component_.SEGMENT:
                drawSegmentComponent((Segment_) c, g);
                break;
            case Component_.GRIDLINE:
                drawGridLineComponent((GridLine_) c, g);
                break;

        }

        // The node's current interacting child is drawn after the node itself; since draw
        // recurses, nested interactive nodes are each visited, and current ends up holding the
        // last one found.
        if (c instanceof Interactive_I) {
            Interactive_I gt = (Interactive_I) c;
            current = gt.getCurrentInteractingComponent();
            if (current != null) {
                draw(current, g);
            }
        }
    }

    /**
     * A grid line is drawn only when its value lies inside the visible window on its axis.
     * Example: window 0..100, container at x 20 with width 500, value 30: ratio 5, x = 20 + 150 =
     * 170, and the line spans the container's full height.
     */
    private void drawGridLineComponent(GridLine_ gl, Graphics g) {
        int v = gl.getValue();
        g.setColor(gl.getColor());
        if (gl.getOrientation() == Oriented_I.VERTICAL && v >= xAxis.getLeft() && v <= xAxis.getRight()) {
            double x = gl.getContainer().getGlobalX();
            double ratio = gl.getContainer().getW() / (xAxis.getRight() - xAxis.getLeft());
            x += ((v - xAxis.getLeft()) * (ratio));
            x = (int) Math.round(x);
            int y1 = (int) Math.round(gl.getContainer().getGlobalY());
            int y2 = (int) Math.round(gl.getContainer().getGlobalY() + gl.getContainer().getH());
            g.drawLine((int) x, y1, (int) x, y2);
        } else if (gl.getOrientation() == Oriented_I.HORIZONTAL && v >= yAxis.getLeft() && v <= yAxis.getRight()) {
            double y = gl.getContainer().getGlobalY();
            double ratio = gl.getContainer().getH() / (yAxis.getRight() - yAxis.getLeft());
            y += ((v - yAxis.getLeft()) * (ratio));
            y = (int) Math.round(y);
            int x1 = (int) Math.round(gl.getContainer().getGlobalX());
            int x2 = (int) Math.round(gl.getContainer().getGlobalX() + gl.getContainer().getW());
            g.drawLine(x1, (int) y, x2, (int) y);
        }
    }

    /**
     * Positions are computed before the range test, so the coordinates are stored even when the
     * point is outside the window and nothing is drawn. Example: container at (10,20) sized
     * 200x100, x window 0..50, y window 0..10, point (25,5): xRatio 4, yRatio 10, giving (110,70).
     */
    private void drawPointComponent(PointComponent_ pc, Graphics g) {

        double x = pc.getContainer().getGlobalX();
        double w = 0;
        double y = pc.getContainer().getGlobalY();
        double h = 0;

        double yRatio = pc.getContainer().getH() / (yAxis.getRight() - yAxis.getLeft());
        double xRatio = pc.getContainer().getW() / (xAxis.getRight() - xAxis.getLeft());

        x += (pc.getXVal() - xAxis.getLeft()) * xRatio;
        y += (pc.getYVal() - yAxis.getLeft()) * yRatio;

        if (pc.getXVal() >= xAxis.getLeft() && pc.getXVal() <= xAxis.getRight() && pc.getYVal() >= yAxis.getLeft() && pc.getYVal() <= yAxis.getRight()) {

            g.setColor(Color_.transBlue);
            double d = PointComponent_.POINT_DIAMETER;
            // The filled circle is centred on the mapped point by shifting it half a diameter left
            // and up.
            g.fillOval((int) (x - d / 2), (int) (y - d / 2), (int) (d), (int) (d));
            g.setColor(Color_.black);
            // With w and h left at 0 this outlines a single pixel at the point's centre.
            g.drawRect((int) x, (int) y, (int) w, (int) h);
            // The label starts 1 pixel right of the centre with its baseline one 12-point line
            // lower.
            if (!pc.getName().equals("")) {
                g.setFont(new Font("monospaced", Font.PLAIN, 12));
                g.setColor(Color_.black);
                g.drawString(pc.getName(), (int) (x + 1), (int) (y + 1 + 12));
            }

        }
        // Stored coordinates are relative to the container, not global.
        pc.setCoords(x - pc.getContainer().getGlobalX(), y - pc.getContainer().getGlobalY());
    }

    /**
     * Slope and intercept describe the line through both ends in global pixel space; only the
     * oblique branch uses them, and the two axis-aligned branches clamp without them.
     */
    private void drawSegmentComponent(Segment_ s, Graphics g) {

        g.setColor(Color_.BLACK);
        ComponentContainer_ cc = s.getContainer();
        double slope = (s.getB().getGlobalY() - s.getA().getGlobalY()) / (s.getB().getGlobalX() - s.getA().getGlobalX());
        double intercept = s.getA().getGlobalY() - slope * (s.getA().getGlobalX());
        int xA = (int) (s.getA().getGlobalX());
        int xB = (int) (s.getB().getGlobalX());
        int yA = (int) (s.getA().getGlobalY());
        int yB = (int) (s.getB().getGlobalY());
        int[] xyA, xyB;
        
        // Equal truncated x means a vertical segment: each end's y is clamped to the container,
        // and the whole segment is skipped if either end lies left or right of it, signalled by an
        // x of -1.
        if (xA == xB) {
            xyA = verticalAdjustPoint(xA, yA, cc);
            xA = xyA[0];
            yA = xyA[1];
            if (xA == -1) {
                return;
            }
            xyB = verticalAdjustPoint(xB, yB, cc);
            xB = xyB[0];
            yB = xyB[1];
            if (xB == -1) {
                return;
            }
        } else if (yA == yB) {
            xyA = horizontalAdjustPoint(xA, yA, cc);
            xA = xyA[0];
            yA = xyA[1];
            if (xA == -1) {
                return;
            }
            xyB = horizontalAdjustPoint(xB, yB, cc);
            xB = xyB[0];
            yB = xyB[1];
            if (xB == -1) {
                return;
            }

        } else {
            xyA = adjustPoint(xA, yA, s.getContainer(), slope, intercept);
            xA = xyA[0];
            yA = xyA[1];
            xyA = adjustPoint(xA, yA, s.getContainer(), slope, intercept);
            xA = xyA[0];
            yA = xyA[1];

            xyB = adjustPoint(xB, yB, s.getContainer(), slope, intercept);
            xB = xyB[0];
            yB = xyB[1];
            xyB = adjustPoint(xB, yB, s.getContainer(), slope, intercept);
            xB = xyB[0];
            yB = xyB[1];
        }
        g.drawLine(xA, yA, xB, yB);
    }

    /**
     * The vertical window is split into right - left + 1 equal bands, one per row index. Example:
     * window 0..4 on a 250-pixel container gives 50-pixel bands, and row 2 starts 100 pixels below
     * the container top. A row outside the window keeps height 0 at the container top but is still
     * outlined and stored.
     */
    private void drawRow(Row_ r, Graphics g) {

        double x = r.getContainer().getGlobalX();
        double w = r.getContainer().getW();

        double y = r.getContainer().getGlobalY();
        double h = 0;
        double size = (r.getContainer().getH() / (yAxis.getRight() - yAxis.getLeft() + 1));
        if (r.getRow() >= yAxis.getLeft() && r.getRow() <= yAxis.getRight()) {
            y += ((r.getRow()) - yAxis.getLeft()) * (size);
            h = size;
        }

        r.setCoords(x - r.getContainer().getGlobalX(), y - r.getContainer().getGlobalY(), w, h);

        if (r.isFilled()) {

            g.setColor(r.getColor());

            g.fillRect((int) x, (int) y, (int) w, (int) h);
        }
        g.setColor(r.getBorderColor());

        g.drawRect((int) x, (int) y, (int) w, (int) h);

        g.setColor(Color_.BLACK);
        setTextXAlignment(LEFT);
        setTextYAlignment(UNDER);
        // The label starts at size 20 and shrinks until it fits the row's box.
        int fs = 20;

        fs = getSmallEnoughFont((int) Math.round(w), (int) Math.round(h), r.getName(), g, fs);
        drawText((int) (x + 1), (int) (y + 1), (int) Math.round(w), r.getName(), g, fs);
    }

    /**
     * Tasks use the same row bands as drawRow but occupy the middle half of their band, offset by
     * a quarter band. A task counts as visible when any part overlaps the window. Example: window
     * 0..10, width 200, start 4, duration 3: ratio 20, x offset 80, width 60.
     */
    private void drawTaskRectangle(TaskRectangle_ tr, Graphics g) {

        double x = tr.getContainer().getGlobalX();
        double w = 0;
        double y = tr.getContainer().getGlobalY();
        double h = 0;
        double size = (tr.getContainer().getH() / (yAxis.getRight() - yAxis.getLeft() + 1));
        double ratio = tr.getContainer().getW() / (xAxis.getRight() - xAxis.getLeft());

        if (tr.getStart() + tr.getDuration() >= xAxis.getLeft() && tr.getStart() <= xAxis.getRight() && tr.getAssignment() >= yAxis.getLeft() && tr.getAssignment() <= yAxis.getRight()) {

            x += ((tr.getStart() - xAxis.getLeft()) * (ratio));
            w = tr.getDuration() * ratio;
            // Only the right side is trimmed, to the container's right edge.
            if (w + x > tr.getContainer().getW() + tr.getContainer().getGlobalX()) {
                w = (tr.getContainer().getW() + tr.getContainer().getGlobalX() - x);
            }
            y += (size / 4) + ((tr.getAssignment()) - yAxis.getLeft()) * (size);
            h = size / 2;
        }

        tr.setCoords(x - tr.getContainer().getGlobalX(), y - tr.getContainer().getGlobalY(), w, h);

        if (tr.isFilled()) {

            g.setColor(tr.getColor());

            g.fillRect((int) x, (int) y, (int) w, (int) h);
        }
        g.setColor(tr.getBorderColor());
        // When the task is drawn as the interacting component, current already points at it, so
        // that pass gives it a red border.
        if (tr == current) {
            g.setColor(Color_.RED);
        }
        g.drawRect((int) x, (int) y, (int) w, (int) h);

        g.setColor(Color_.BLACK);
        setTextXAlignment(LEFT);
        setTextYAlignment(UNDER);
        int fs = 20;

        fs = getSmallEnoughFont((int) Math.round(w), (int) Math.round(h), tr.getName(), g, fs);
        drawText((int) (x + 1), (int) (y + 1), (int) Math.round(w), tr.getName(), g, fs);

    }

    /**
     * Children are drawn in list order, so later ones paint over earlier ones.
     */
    private void drawComponentContainer(ComponentContainer_ cc, Graphics g) {
        for (int i = 0; i < cc.getComponents().size(); i++) {
            draw(cc.getComponents().get(i), g);
        }

    }
    
    /**
     * Drawn only while active, directly at its own global bounds, with no clipping to a container.
     */
    private void drawZoomRectangle(ZoomRectangle_ zc, Graphics g) {
        if(zc.isActive()){
        g.setColor(zc.getColor());
        g.fillRect((int) (zc.getGlobalX()), (int) (zc.getGlobalY()), (int) (zc.getW()), (int) (zc.getH()));
        g.setColor(Color_.transBlue.brighter());
        g.drawRect((int) (zc.getGlobalX()), (int) (zc.getGlobalY()), (int) (zc.getW()), (int) (zc.getH()));
        }
    }

    /**
     * Clips the rectangle to its container on both axes before drawing. Example: container at x 0
     * with width 100, rectangle at x -20 with width 50: x1 stays -20, w1 = min(50, 120) = 50, then
     * the left overhang is removed, giving w1 30 at x1 0.
     */
    private void drawRectangleComponent(RectangleComponent_ rc, Graphics g) {
        double x1, y1, w1, h1;
        x1 = rc.getGlobalX();
      
        // A rectangle starting past the container's right edge is moved onto that edge, and the
        // width calculation then leaves it at most 0.
        x1 = Math.min(x1, rc.getContainer().getGlobalX() + rc.getContainer().getW());
        w1 = Math.min(rc.getW(), rc.getContainer().getW() - x1 + rc.getContainer().getGlobalX());
        if (x1 < rc.getContainer().getGlobalX()) {
            w1 = w1 - rc.getContainer().getGlobalX() + x1;
            // The max keeps a rectangle that lies entirely left of the container from getting a
            // negative width.
            w1 = Math.max(0, w1);
            x1 = rc.getContainer().getGlobalX();
        }
        y1 = rc.getGlobalY();
        y1 = Math.min(y1, rc.getContainer().getGlobalY() + rc.getContainer().getH());
        h1 = Math.min(rc.getH(), rc.getContainer().getH() - y1 + rc.getContainer().getGlobalY());
        if (y1 < rc.getContainer().getGlobalY()) {
            h1 = h1 - rc.getContainer().getGlobalY() + y1;
            h1 = Math.max(0, h1);
            y1 = rc.getContainer().getGlobalY();
        }

        if (rc.isFilled()) {
            g.setColor(rc.getColor());
            g.fillRect((int) x1, (int) y1, (int) w1, (int) h1);
        }
        g.setColor(rc.getBorderColor());

        g.drawRect((int) x1, (int) y1, (int) w1, (int) h1);
        g.setColor(Color_.BLACK);
        setTextXAlignment(LEFT);
        setTextYAlignment(UNDER);
        int fs = 20;
        fs = getSmallEnoughFont((int) Math.round(w1), (int) Math.round(h1), rc.getName(), g, fs);
        drawText((int) (x1 + 1), (int) (y1 + 1), (int) Math.round(w1), rc.getName(), g, fs);

    }

    /**
     * The bar shows the visible window as a part of the full origin..end range. Example: full
     * range 0..100, visible 20..50, container width 400: xRatio 4, offset 80, width 120. Only the
     * dimension matching the orientation is recomputed; the other keeps the scroll rectangle's own
     * size.
     */
    private void drawScrollRectangle(ScrollRectangle_ sr, Graphics g) {

        double x = sr.getContainer().getGlobalX();
        double w = sr.getW();
        double y = sr.getContainer().getGlobalY();
        double h = sr.getH();
        double xRatio = sr.getContainer().getW() / (xAxis.getEnd() - xAxis.getOrigin());
        double yRatio = sr.getContainer().getH() / (yAxis.getEnd() - yAxis.getOrigin());

        if (sr.getOrientation() == Oriented_I.HORIZONTAL) {
            x += (xAxis.getLeft() - xAxis.getOrigin()) * xRatio;
            w = (xAxis.getRight() - xAxis.getLeft()) * xRatio;
        } else {
            y += (yAxis.getLeft() - yAxis.getOrigin()) * yRatio;
            h = (yAxis.getRight() - yAxis.getLeft()) * yRatio;
        }
        sr.setCoords(x - sr.getContainer().getGlobalX(), y - sr.getContainer().getGlobalY(), w, h);

        if (sr.isFilled()) {
            g.setColor(sr.getColor());

            g.fillRect((int) x, (int) y, (int) w, (int) h);
        }
        g.setColor(sr.getBorderColor());

        g.drawRect((int) x, (int) y, (int) w, (int) h);
    }

    private void drawGraduationAxis(GraduationAxis_ ga, Graphics g) {
        g.setColor(Color_.black);
        // The container must be a Graph_, which supplies the tick spacings; any other container
        // makes this cast throw.
        Graph_ graph = (Graph_) ga.getContainer();
        if (ga.getOrientation() == Oriented_I.VERTICAL) {
            drawVerticalGraduationAxis(graph, ga, g);
        } else {
            drawHorizontalGraduationAxis(graph, ga, g);
        }
    }

    /**
     * Ticks hang left from the axis's right edge, 2 pixels long for small ticks and 10 for big
     * ones. Small ticks step from the visible left bound, while big ticks step from the origin, so
     * labels stay at the same values whatever the scroll position.
     */
    private void drawVerticalGraduationAxis(Graph_ graph, GraduationAxis_ ga, Graphics g) {
        double xEnd = (ga.getGlobalX() + ga.getW());
        double y = ga.getGlobalY();
        double wSmall = 2.0;
        double wBig = 10.0;

        int xSmall = (int) Math.round(xEnd - wSmall);
        int xBig = (int) Math.round(xEnd - wBig);
        xEnd = (int) Math.round(xEnd);

        for (int v = yAxis.getLeft(); v <= yAxis.getRight(); v += graph.getSmallTickSpacing()) {
            int yi = (int) Math.round(getYFromValue(y, ga.getH(), v));
            g.drawLine(xSmall, yi, (int) xEnd, yi);
        }

        int txtW = (int) Math.round(ga.getW() - wBig - 1);
        // Text height is the axis height split by the number of big-tick slots, (right - left) /
        // spacing + 1 in integer division, so at least 1 even when the spacing is wider than the
        // visible range.
        int txtH = (int) Math.round(ga.getH() / ((yAxis.getRight() - yAxis.getLeft()) / graph.getBigTickSpacing() + 1));
        int font = 20;

        // This first pass only picks a size: each visible label can only shrink the size carried
        // over from the previous one, so all labels end up sharing the size that fits the largest.
        for (int v = yAxis.getOrigin(); v <= yAxis.getEnd(); v += graph.getBigTickSpacing()) {
            if (v >= yAxis.getLeft() && v <= yAxis.getRight()) {
                font = getSmallEnoughFont(txtW, txtH, v + "", g, font);
            }
        }

        int txtX = (int) Math.round(1 + ga.getGlobalX());

        // Labels are right-aligned against the big ticks, with each tick's y as their baseline.
        setTextXAlignment(RIGHT);
        setTextYAlignment(UP);

        // Big ticks outside the visible window are stepped over but not drawn.
        for (int v = yAxis.getOrigin(); v <= yAxis.getEnd(); v += graph.getBigTickSpacing()) {
            if (v >= yAxis.getLeft() && v <= yAxis.getRight()) {
                int yi = (int) Math.round(getYFromValue(y, ga.getH(), v));
                g.drawLine(xBig, yi, (int) xEnd, yi);
                drawText(txtX, yi, txtW, v + "", g, font);
            }
        }
    }

    /**
     * Ticks hang down from the axis's top edge, with the same 2- and 10-pixel lengths and the same
     * split between small ticks from the left bound and big ticks from the origin.
     */
    private void drawHorizontalGraduationAxis(Graph_ graph, GraduationAxis_ ga, Graphics g) {
        double yEnd = (ga.getGlobalY());
        double x = ga.getGlobalX();
        double hSmall = 2.0;
        double hBig = 10.0;

        int ySmall = (int) Math.round(yEnd + hSmall);
        int yBig = (int) Math.round(yEnd + hBig);
        yEnd = (int) Math.round(yEnd);

        for (int v = xAxis.getLeft(); v <= xAxis.getRight(); v += graph.getSmallTickSpacing()) {
            int xi = (int) Math.round(getXFromValue(x, ga.getW(), v));
            g.drawLine(xi, ySmall, xi, (int) yEnd);
        }

        // The divisor is the tick count, (right - left) / big spacing + 1 in integer division, so
        // at least 1 even when the visible range is narrower than the spacing.
        int txtW = (int) Math.round(ga.getW() / ((xAxis.getRight() - xAxis.getLeft()) / graph.getBigTickSpacing() + 1));
        int txtH = (int) Math.round(ga.getH() - hBig - 1);
        int txtFont = 20;

        for (int v = xAxis.getOrigin(); v <= xAxis.getEnd(); v += graph.getBigTickSpacing()) {
            if (v >= xAxis.getLeft() && v <= xAxis.getRight()) {
                txtFont = getSmallEnoughFont(txtW, txtH, v + "", g, txtFont);
            }
        }

        int txtY = (int) Math.round(1 + ga.getGlobalY() + hBig);
        // Each label starts at its tick's x and hangs below the big ticks.
        setTextXAlignment(LEFT);
        setTextYAlignment(UNDER);

        for (int v = xAxis.getOrigin(); v <= xAxis.getEnd(); v += graph.getBigTickSpacing()) {
            if (v >= xAxis.getLeft() && v <= xAxis.getRight()) {
                int xi = (int) Math.round(getXFromValue(x, ga.getW(), v));
                g.drawLine(xi, yBig, xi, (int) yEnd);
                drawText(xi, txtY, txtW, v + "", g, txtFont);
            }
        }

    }

    /**
     * Moves a point along the line onto the container, testing left, right, top and bottom in that
     * order. Example: slope 1, intercept 0, container spanning x 10..110: the point (5,5) becomes
     * (10,10).
     */
    private int[] adjustPoint(int xA, int yA, ComponentContainer_ cc, double slope, double intercept) {
        if (xA < cc.getGlobalX()) {
            xA = (int) (cc.getGlobalX());
            yA = (int) (slope * xA + intercept);
        }
        if (xA > cc.getGlobalX() + cc.getW()) {
            xA = (int) (cc.getW() + cc.getGlobalX());
            yA = (int) (slope * xA + intercept);
        }
        if (yA < cc.getGlobalY()) {
            yA = (int) (cc.getGlobalY());
            xA = (int) ((yA - intercept) / slope);
        }
        if (yA > cc.getGlobalY() + cc.getH()) {

            yA = (int) (cc.getH() + cc.getGlobalY());
            xA = (int) ((yA - intercept) / slope);

        }
        return new int[]{xA, yA};
    }

    /**
     * For a horizontal segment, an end outside the container's vertical span returns -1, -1, which
     * drawSegmentComponent reads as skip the segment.
     */
    private int[] horizontalAdjustPoint(int xA, int yA, ComponentContainer_ cc) {
        if (xA < cc.getGlobalX()) {
            xA = (int) (cc.getGlobalX());
        }
        if (xA > cc.getGlobalX() + cc.getW()) {
            xA = (int) (cc.getW() + cc.getGlobalX());
        }
        if (yA < cc.getGlobalY()) {
            xA = -1;
            yA = -1;
        }
        if (yA > cc.getGlobalY() + cc.getH()) {
            xA = -1;
            yA = -1;
        }
        return new int[]{xA, yA};
    }

    /**
     * For a vertical segment, an end outside the container's horizontal span returns -1, -1, which
     * drawSegmentComponent reads as skip the segment.
     */
    private int[] verticalAdjustPoint(int xA, int yA, ComponentContainer_ cc) {
        if (xA < cc.getGlobalX()) {
            xA = -1;
            yA = -1;
        }
        if (xA > cc.getGlobalX() + cc.getW()) {
            xA = -1;
            yA = -1;
        }
        if (yA < cc.getGlobalY()) {
            yA = (int) (cc.getGlobalY());
        }
        if (yA > cc.getGlobalY() + cc.getH()) {
            yA = (int) (cc.getH() + cc.getGlobalY());
        }
        return new int[]{xA, yA};
    }

    private void setTextXAlignment(int xAl) {
        txtXAlignment = xAl;
    }

    private void setTextYAlignment(int yAl) {
        txtYAlignment = yAl;
    }

    /**
     * Measures the widest newline-separated line and the total height of all lines, then lowers
     * the size one step at a time until both fit with 2 pixels to spare or the size reaches 1. The
     * graphics font is left at the returned size; an empty string returns the size unchanged
     * without touching the font.
     */
    private static int getSmallEnoughFont(int w, int h, String info, Graphics g, int font) {
        if (!info.equals("")) {
            String[] txt = info.split("\n");
            g.setFont(new Font("monospaced", Font.PLAIN, font));
            FontMetrics fontMetrics = g.getFontMetrics();
            int ws = fontMetrics.stringWidth(txt[0]);
            for (String st : txt) {
                ws = Math.max(ws, fontMetrics.stringWidth(st));
            }
            int hs = fontMetrics.getHeight() * txt.length;
            // shrink the font until the text fits, but never below size 1
            while (font > 1 && (w < ws + 2 || h < hs + 2)) {
                font--;
                g.setFont(new Font("monospaced", Font.PLAIN, font));
                fontMetrics = g.getFontMetrics();
                ws = fontMetrics.stringWidth(txt[0]);
                for (String st : txt) {
                    ws = Math.max(ws, fontMetrics.stringWidth(st));
                }
                hs = fontMetrics.getHeight() * txt.length;
            }
        }
        return font;
    }

    /**
     * Horizontal alignment uses the line with the most characters, which in a monospaced font is
     * also the widest; lines are then stacked one font height apart. Example with RIGHT: x 5, w 60
     * and a 40-pixel line give a start x of 25.
     */
    private void drawText(int x, int y, int w, String info, Graphics g, int font) {
        if (!info.equals("")) {
            String[] txt = info.split("\n");
            String maxSt = "";
            for (String st : txt) {
                if (maxSt.length() < st.length()) {
                    maxSt = st;
                }
            }
            g.setFont(new Font("monospaced", Font.PLAIN, font));
            FontMetrics fontMetrics = g.getFontMetrics();
            int stringW = fontMetrics.stringWidth(maxSt);
            int charH = fontMetrics.getHeight();
            switch (txtXAlignment) {
                case CENTER:
                    x += (w - stringW) / 2;
                    break;
                case RIGHT:
                    x = x + w - stringW;
                    break;
            }
            switch (txtYAlignment) {
                case ON:
                    y += fontMetrics.getHeight() / 2;
                    break;
                case UNDER:
                    y += fontMetrics.getHeight();
                    break;
            }

            for (String st : txt) {
                g.drawString(st, x, y);
                y += charH;
            }
        }
    }

    /**
     * Linear map of the visible window onto a width: the left bound maps to x and the right bound
     * to x + w. Example: window 0..10, x 0, w 200, value 5 gives 100.
     */
    private double getXFromValue(double x, double w, int v) {
        double ratio = w / (xAxis.getRight() - xAxis.getLeft());
        return x + ((v - xAxis.getLeft()) * (ratio));
    }

    /**
     * Same mapping on the vertical window, with larger values placed lower on screen.
     */
    private double getYFromValue(double y, double h, int v) {
        double ratio = (h) / (yAxis.getRight() - yAxis.getLeft());
        return y + (v - yAxis.getLeft()) * (ratio);
    }

    public Component_ getData() {
        return data;
    }
}
