/*
 * Turns a list of path commands into an android.graphics.Path. Each PathNode carries one command
 * letter and a flat run of float arguments. toPath walks the nodes in order, splits each run into
 * fixed-size groups chosen by the letter, and issues Path calls. Between nodes it carries the
 * current point, the last control point and the start of the open subpath. Arc commands go through
 * drawArc, which converts an elliptical arc into cubic curves appended to the same Path.
 * Upper-case letters take absolute coordinates and lower-case letters take offsets from the
 * current point.
 */
package unnamed;

import android.graphics.Path;
import android.util.Log;
import java.util.Arrays;

public final class PathNode {
    /**
     * Command letter, matched case-sensitively by toPath, so 'L' and 'l' take different branches;
     * a letter with no branch draws nothing and only steps through its arguments two at a time.
     */
    public char type;
    /**
     * Arguments for the command, read in groups whose size depends on type: 7 for arcs, 6 for
     * cubics, 4 for Q/S, 1 for H/V and 2 otherwise. A run holding several groups draws several
     * segments.
     */
    public final float[] values;

    /**
     * Copies another node; the value array is duplicated, so changing one node's values leaves the
     * other untouched.
     */
    public PathNode(PathNode node) {
        type = node.type;
        float[] values = node.values;
        this.values = Arrays.copyOf(values, values.length);
    }

    // Approximates the elliptical arc from (x0, y0) to (x1, y1) with cubic Bézier segments.
    public static void drawArc(Path path, float x0, float y0, float x1, float y1, float rx, float ry, float theta,
            boolean isMoreThanHalf, boolean isPositiveArc) {
        double thetaRadians = Math.toRadians(theta);
        double cosTheta = Math.cos(thetaRadians);
        double sinTheta = Math.sin(thetaRadians);
        double startX = x0;
        double startY = y0;
        double radiusX = rx;
        // The arc is solved in a normalized frame: both endpoints are rotated by -theta and
        // divided by the radii, which turns the ellipse into a unit circle.
        double x0p = (startY * sinTheta + startX * cosTheta) / radiusX;
        double radiusY = ry;
        double y0p = (startY * cosTheta + -x0 * sinTheta) / radiusY;
        double endY = y1;
        double x1p = (endY * sinTheta + x1 * cosTheta) / radiusX;
        double y1p = (endY * cosTheta + -x1 * sinTheta) / radiusY;
        double dx = x0p - x1p;
        double dy = y0p - y1p;
        double midX = (x0p + x1p) / 2.0;
        double midY = (y0p + y1p) / 2.0;
        // dx, dy is the chord between the normalized endpoints and distanceSquared its squared
        // length; a zero chord means start and end coincide, so the method returns without
        // touching the Path.
        double distanceSquared = dy * dy + dx * dx;
        if (distanceSquared == 0.0) {
            Log.w("PathParser", " Points are coincident");
            return;
        }
        // On a unit circle the center lies sqrt(1 - d/4) from the chord midpoint, where d is the
        // squared chord length; dividing by the chord length gives s = sqrt(1/d - 1/4), so s*dx
        // and s*dy later form a perpendicular offset of the right length. A negative value means
        // the chord is longer than the diameter 2.
        double discriminant = 1.0 / distanceSquared - 0.25;
        if (discriminant < 0.0) {
            Log.w("PathParser", "Points are too far apart " + distanceSquared);
            // Radii too small to span the points are scaled by sqrt(d)/1.99999 and the call
            // recurses; in the new frame the squared chord becomes about 1.99999², just under 4,
            // so the discriminant turns slightly positive. Example: d = 16 gives adjust ≈ 2.00001,
            // a retry with radii roughly doubled.
            float adjust = (float) (Math.sqrt(distanceSquared) / 1.99999);
            drawArc(path, x0, y0, x1, y1, rx * adjust, adjust * ry, theta, isMoreThanHalf, isPositiveArc);
            return;
        }
        double s = Math.sqrt(discriminant);
        double sdx = s * dx;
        double sdy = s * dy;
        double centerX;
        double centerY;
        // Two unit circles pass through both points; the flags pick the side of the chord the
        // center lies on: equal flags put it along (-dy, dx) from the midpoint, differing flags
        // along (dy, -dx).
        if (isMoreThanHalf == isPositiveArc) {
            centerX = midX - sdy;
            centerY = midY + sdx;
        } else {
            centerX = midX + sdy;
            centerY = midY - sdx;
        }
        // eta0 is the start angle on the unit circle and sweep the signed angle to the end point,
        // both in radians.
        double eta0 = Math.atan2(y0p - centerY, x0p - centerX);
        double sweep = Math.atan2(y1p - centerY, x1p - centerX) - eta0;
        // A sweep whose sign disagrees with isPositiveArc is shifted by a full turn to go the
        // other way round; for example sweep = -π/2 with isPositiveArc true becomes 3π/2.
        if (isPositiveArc != (sweep >= 0.0)) {
            if (sweep > 0.0) {
                sweep -= 6.283185307179586;
            } else {
                sweep += 6.283185307179586;
            }
        }
        // The center is mapped back to the original frame by scaling with the radii and then
        // rotating by theta.
        double scaledCenterX = centerX * radiusX;
        double scaledCenterY = centerY * radiusY;
        double cx = scaledCenterX * cosTheta - scaledCenterY * sinTheta;
        double cy = scaledCenterY * cosTheta + scaledCenterX * sinTheta;
        // Each cubic covers at most π/4 of the sweep: 3π/2 yields 6 segments of π/4, while π/3
        // yields ceil(1.33) = 2 segments of π/6.
        int segments = (int) Math.ceil(Math.abs(sweep * 4.0 / 3.141592653589793));
        double cosTheta1 = Math.cos(thetaRadians);
        double sinTheta1 = Math.sin(thetaRadians);
        double cosEta0 = Math.cos(eta0);
        double sinEta0 = Math.sin(eta0);
        double negRadiusX = -radiusX;
        double negRxCos = negRadiusX * cosTheta1;
        double rySin = radiusY * sinTheta1;
        // ep1x, ep1y is the derivative of the ellipse point at eta0, the direction the first
        // control point is placed along.
        double ep1x = negRxCos * sinEta0 - rySin * cosEta0;
        double negRxSin = negRadiusX * sinTheta1;
        double ryCos = radiusY * cosTheta1;
        double anglePerSegment = sweep / segments;
        double ep1y = cosEta0 * ryCos + sinEta0 * negRxSin;
        int i = 0;
        while (i < segments) {
            double eta1 = eta0 + anglePerSegment;
            double sinEta1 = Math.sin(eta1);
            double cosEta1 = Math.cos(eta1);
            // e2x, e2y is the ellipse point at the segment's end angle and ep2x, ep2y the tangent
            // there.
            double e2x = radiusX * cosTheta1 * cosEta1 + cx - rySin * sinEta1;
            double e2y = ryCos * sinEta1 + (radiusX * sinTheta1 * cosEta1 + cy);
            double ep2x = negRxCos * sinEta1 - rySin * cosEta1;
            double ep2y = cosEta1 * ryCos + sinEta1 * negRxSin;
            double delta = eta1 - eta0;
            double tanDiff2 = Math.tan(delta / 2.0);
            double sinDelta = Math.sin(delta);
            // alpha turns the tangents into control-point offsets; for a full π/4 segment,
            // tan(π/8)² ≈ 0.1716, sqrt(4.5147) ≈ 2.1248, times sin(π/4) and divided by 3 gives
            // alpha ≈ 0.2651.
            double alpha = (Math.sqrt(tanDiff2 * 3.0 * tanDiff2 + 4.0) - 1.0) * sinDelta / 3.0;
            path.rLineTo(0.0F, 0.0F);
            path.cubicTo((float) (ep1x * alpha + startX), (float) (ep1y * alpha + startY), (float) (e2x - alpha * ep2x),
                    (float) (e2y - alpha * ep2y), (float) e2x, (float) e2y);
            i++;
            // This segment's end point, angle and tangent become the start values of the next, so
            // the cubics join end to end.
            startY = e2y;
            eta0 = eta1;
            ep1y = ep2y;
            startX = e2x;
            ep1x = ep2x;
        }
    }

    // Replays the nodes onto the path, tracking the current point, the last control point and the subpath start.
    public static void toPath(PathNode[] nodes, Path path) {
        // State carried between nodes: indexes 0 and 1 hold the current point, 2 and 3 the last
        // control point, 4 and 5 the start of the current subpath; all begin at the origin.
        float[] current = new float[6];
        // previousCmd decides whether S/s and T/t reflect the last control point; its starting
        // value 'm' triggers no reflection.
        char previousCmd = 'm';
        for (PathNode node : nodes) {
            char cmd = node.type;
            float[] args = node.values;
            float currentX = current[0];
            float currentY = current[1];
            float ctrlPointX = current[2];
            float ctrlPointY = current[3];
            float segmentStartX = current[4];
            float segmentStartY = current[5];
            int incr;
            // The switch only fixes the group size incr, except for Z/z, which closes the subpath
            // right away and returns the current and control point to the subpath start.
            switch (cmd) {
                case 'A':
                case 'a':
                    incr = 7;
                    break;
                case 'C':
                case 'c':
                    incr = 6;
                    break;
                case 'H':
                case 'V':
                case 'h':
                case 'v':
                    incr = 1;
                    break;
                case 'Q':
                case 'S':
                case 'q':
                case 's':
                    incr = 4;
                    break;
                case 'Z':
                case 'z':
                    path.close();
                    // Moving to the subpath start after closing makes the next command begin from
                    // there.
                    path.moveTo(segmentStartX, segmentStartY);
                    currentX = segmentStartX;
                    ctrlPointX = currentX;
                    currentY = segmentStartY;
                    ctrlPointY = currentY;
                    incr = 2;
                    break;
                default:
                    incr = 2;
                    break;
            }
            int k = 0;
            // Each pass consumes one argument group; for example 'L' with values {0,0, 5,5} draws
            // two lines and ends at (5,5). A node with no values, as Z usually has, skips this
            // loop.
            while (k < args.length) {
                float newX;
                float newY;
                if (cmd == 'A') {
                    // Arc groups are rx, ry, rotation, isMoreThanHalf, isPositiveArc, end x, end
                    // y; a flag counts as set when it is non-zero.
                    drawArc(path, currentX, currentY, args[k + 5], args[k + 6], args[k], args[k + 1], args[k + 2],
                            args[k + 3] != 0.0f, args[k + 4] != 0.0f);
                    // After an arc the control point is set to the end point, so a following S or
                    // T reflection lands on the current point.
                    ctrlPointX = args[k + 5];
                    newY = args[k + 6];
                    ctrlPointY = newY;
                    newX = ctrlPointX;
                } else if (cmd == 'C') {
                    path.cubicTo(args[k], args[k + 1], args[k + 2], args[k + 3], args[k + 4], args[k + 5]);
                    newX = args[k + 4];
                    newY = args[k + 5];
                    ctrlPointX = args[k + 2];
                    ctrlPointY = args[k + 3];
                } else if (cmd == 'H') {
                    newY = currentY;
                    path.lineTo(args[k], newY);
                    newX = args[k];
                } else if (cmd == 'Q') {
                    path.quadTo(args[k], args[k + 1], args[k + 2], args[k + 3]);
                    ctrlPointX = args[k];
                    ctrlPointY = args[k + 1];
                    newX = args[k + 2];
                    newY = args[k + 3];
                } else if (cmd == 'V') {
                    newX = currentX;
                    path.lineTo(newX, args[k]);
                    newY = args[k];
                } else if (cmd == 'a') {
                    float endX = args[k + 5] + currentX;
                    float endY = args[k + 6] + currentY;
                    drawArc(path, currentX, currentY, endX, endY, args[k], args[k + 1], args[k + 2],
                            args[k + 3] != 0.0f, args[k + 4] != 0.0f);
                    newX = currentX + args[k + 5];
                    newY = currentY + args[k + 6];
                    ctrlPointX = newX;
                    ctrlPointY = newY;
                } else if (cmd == 'c') {
                    path.rCubicTo(args[k], args[k + 1], args[k + 2], args[k + 3], args[k + 4], args[k + 5]);
                    ctrlPointX = args[k + 2] + currentX;
                    ctrlPointY = args[k + 3] + currentY;
                    currentX += args[k + 4];
                    currentY += args[k + 5];
                    newX = currentX;
                    newY = currentY;
                } else if (cmd == 'h') {
                    path.rLineTo(args[k], 0.0f);
                    currentX += args[k];
                    newX = currentX;
                    newY = currentY;
                } else if (cmd == 'q') {
                    path.rQuadTo(args[k], args[k + 1], args[k + 2], args[k + 3]);
                    ctrlPointX = args[k] + currentX;
                    ctrlPointY = args[k + 1] + currentY;
                    currentX += args[k + 2];
                    currentY += args[k + 3];
                    newX = currentX;
                    newY = currentY;
                } else if (cmd == 'v') {
                    path.rLineTo(0.0f, args[k]);
                    currentY += args[k];
                    newX = currentX;
                    newY = currentY;
                } else if (cmd == 'L') {
                    path.lineTo(args[k], args[k + 1]);
                    newX = args[k];
                    newY = args[k + 1];
                } else if (cmd == 'M') {
                    newX = args[k];
                    newY = args[k + 1];
                    // Pairs after the first in an 'M' run draw lines; only the first pair moves
                    // and resets the subpath start.
                    if (k > 0) {
                        path.lineTo(newX, newY);
                    } else {
                        path.moveTo(newX, newY);
                        segmentStartX = newX;
                        segmentStartY = newY;
                    }
                } else if (cmd == 'S') {
                    // A smooth cubic reflects the previous cubic's second control point through
                    // the current point: current (10,10) and control (8,6) give (12,14). After any
                    // other command the first control point is the current point itself.
                    if (previousCmd == 'c' || previousCmd == 's' || previousCmd == 'C' || previousCmd == 'S') {
                        currentX = currentX * 2.0f - ctrlPointX;
                        currentY = currentY * 2.0f - ctrlPointY;
                    }
                    path.cubicTo(currentX, currentY, args[k], args[k + 1], args[k + 2], args[k + 3]);
                    ctrlPointX = args[k];
                    ctrlPointY = args[k + 1];
                    newX = args[k + 2];
                    newY = args[k + 3];
                } else if (cmd == 'T') {
                    // Same reflection for quadratics; the reflected point is then stored as the
                    // new control point, so a chain of T commands keeps reflecting.
                    if (previousCmd == 'q' || previousCmd == 't' || previousCmd == 'Q' || previousCmd == 'T') {
                        currentX = currentX * 2.0f - ctrlPointX;
                        currentY = currentY * 2.0f - ctrlPointY;
                    }
                    path.quadTo(currentX, currentY, args[k], args[k + 1]);
                    newX = args[k];
                    newY = args[k + 1];
                    ctrlPointX = currentX;
                    ctrlPointY = currentY;
                } else if (cmd == 'l') {
                    path.rLineTo(args[k], args[k + 1]);
                    currentX += args[k];
                    currentY += args[k + 1];
                    newX = currentX;
                    newY = currentY;
                } else if (cmd == 'm') {
                    float moveX = args[k];
                    currentX += moveX;
                    float moveY = args[k + 1];
                    currentY += moveY;
                    if (k <= 0) {
                        path.rMoveTo(moveX, moveY);
                        segmentStartX = currentX;
                        segmentStartY = currentY;
                    } else {
                        path.rLineTo(moveX, moveY);
                    }
                    newX = currentX;
                    newY = currentY;
                } else if (cmd == 's') {
                    float reflectX;
                    float reflectY;
                    // Relative reflection: current minus control is the reflected point as an
                    // offset from the current point, and the offset is zero without a preceding
                    // cubic.
                    if (previousCmd != 'c' && previousCmd != 's' && previousCmd != 'C' && previousCmd != 'S') {
                        reflectX = 0.0f;
                        reflectY = 0.0f;
                    } else {
                        reflectY = currentY - ctrlPointY;
                        reflectX = currentX - ctrlPointX;
                    }
                    path.rCubicTo(reflectX, reflectY, args[k], args[k + 1], args[k + 2], args[k + 3]);
                    // Control and current points are stored absolute even though the Path call was
                    // relative, by adding the old current point.
                    ctrlPointX = args[k] + currentX;
                    ctrlPointY = args[k + 1] + currentY;
                    currentX += args[k + 2];
                    currentY += args[k + 3];
                    newX = currentX;
                    newY = currentY;
                } else if (cmd == 't') {
                    float reflectX;
                    float reflectY;
                    if (previousCmd != 'q' && previousCmd != 't' && previousCmd != 'Q' && previousCmd != 'T') {
                        reflectY = 0.0f;
                        reflectX = 0.0f;
                    } else {
                        reflectX = currentX - ctrlPointX;
                        reflectY = currentY - ctrlPointY;
                    }
                    path.rQuadTo(reflectX, reflectY, args[k], args[k + 1]);
                    // ctrlPointY must use currentY before the next line advances it; ctrlPointX
                    // can follow later because currentX is not changed here.
                    ctrlPointY = reflectY + currentY;
                    newX = currentX + args[k];
                    currentY += args[k + 1];
                    ctrlPointX = reflectX + currentX;
                    newY = currentY;
                } else {
                    // Letters without a branch, including Z/z, keep the current point; k still
                    // advances by incr.
                    newX = currentX;
                    newY = currentY;
                }
                // Results are written back per group so the next group, and later the next node,
                // start from the new point.
                k += incr;
                currentX = newX;
                currentY = newY;
                previousCmd = cmd;
            }
            current[0] = currentX;
            current[1] = currentY;
            current[2] = ctrlPointX;
            current[3] = ctrlPointY;
            current[4] = segmentStartX;
            current[5] = segmentStartY;
            // Set again after the group loop so a node without values, such as Z, still counts as
            // the previous command.
            previousCmd = node.type;
        }
    }

    /**
     * Stores the given array as is, so the caller and the node share it.
     */
    public PathNode(char type, float[] values) {
        this.type = type;
        this.values = values;
    }
}
