/*
 * Declares ShapeType, an enum with exactly three constants: Rect, RoundRect, Oval.
 */
package app.shape;

public enum ShapeType {
    Rect, RoundRect, Oval
}
