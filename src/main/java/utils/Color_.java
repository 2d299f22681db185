/*
 * Provides a palette of shared color constants and a way to get a random opaque color, each
 * wrapped as Color_. The Color-copying constructor keeps the source alpha, so translucent
 * constants stay translucent.
 */
package utils;

import java.awt.Color;
import java.util.Random;

/**
 * Helper class to have a good list of color ready to use
 */
public class Color_ extends Color {

    //Blue
    public static final Color_ lightBlue = new Color_(new Color(240,255,240));
    public static final Color_ blue = new Color_(Color.blue);
    /**
     * Pure blue with alpha 80 out of 255, so it is about 31% opaque.
     */
    public static final Color_ transBlue = new Color_(Color.BLUE.getRed(), Color.BLUE.getGreen(),
            Color.BLUE.getBlue(), 80);
    //Green
    public static final Color_ lightGreen = new Color_(new Color(152,251,152));
    public static final Color_ Green = new Color_(new Color(0,100,0));
    //Gray
    public static final Color_ transVeryLightGray = new Color_(new Color(245,245,245,30));
    public static final Color_ veryLightGray = new Color_(new Color(245,245,245));
    public static final Color_ lightGray = new Color_(Color.lightGray);
    public static final Color_ darkGray = new Color_(Color.darkGray);
    //Others
    public static final Color_ black = new Color_(Color.black);
    public static final Color_ red = new Color_(Color.red);
    public static final Color_ white = new Color_(Color.white);

    /**
     * Special constructors for Color_
     */
    public Color_(int r, int g, int b, int a) {
        super(r, g, b, a);
    }

    /**
     * From Color, keeping its alpha
     */
    public Color_(Color c) {
        // getRGB packs alpha into the top byte, and the true flag keeps it, so new
        // Color(245,245,245,30) stays at alpha 30.
        super(c.getRGB(), true);
    }

    /**
     * From RGB compound value
     */
    public Color_(int r) {
        // Only the low 24 bits are read as 0xRRGGBB, and the result is always fully opaque.
        super(r);
    }

    public static Color_ getRandomColor(){
        Random rd = new Random();
        // Each channel is drawn from 0 to 255 and alpha is fixed at 255, so the color is never
        // transparent.
        return new Color_(rd.nextInt(256),rd.nextInt(256),rd.nextInt(256), 255);
    }
}
