// Stand-in for the B4A runtime's PdfDocument (Robolectric has none): pages written with Apache PDFBox, drawn on a Canvas that turns the app's drawing calls into PDF content.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState;

import java.io.IOException;
import java.io.OutputStream;

public class PdfDocumentWrapper {
    private PDDocument doc;
    private PageCanvas page;
    private CanvasWrapper canvas;

    public void Initialize() { doc = new PDDocument(); }
    public void StartPage(int width, int height) {
        PDPage p = new PDPage(new PDRectangle(width, height));
        doc.addPage(p);
        page = new PageCanvas(doc, p, height);
        canvas = new CanvasWrapper();
        canvas.canvas = page;
    }
    public CanvasWrapper getCanvas() { return canvas; }
    public void FinishPage() throws IOException {
        page.cs.close();
        page = null;
    }
    public void WriteToStream(OutputStream out) throws IOException { doc.save(out); }
    public void Close() throws IOException { doc.close(); }

    /** The page canvas: y runs down from the top as on Android; paths are drawn by their bounds (the app draws rectangles). */
    static class PageCanvas extends Canvas {
        final PDPageContentStream cs;
        private final PDDocument doc;
        private final float h;
        private int saves;

        PageCanvas(PDDocument doc, PDPage p, float h) {
            this.doc = doc;
            this.h = h;
            try { cs = new PDPageContentStream(doc, p); } catch (IOException e) { throw new RuntimeException(e); }
        }
        /** Sets the colour of the paint; false when it is fully transparent (nothing to draw). */
        private boolean color(int c, boolean stroke) throws IOException {
            int a = c >>> 24;
            if (a == 0) return false;
            PDExtendedGraphicsState gs = new PDExtendedGraphicsState();
            gs.setNonStrokingAlphaConstant(a / 255f);
            gs.setStrokingAlphaConstant(a / 255f);
            cs.setGraphicsStateParameters(gs);
            float r = ((c >> 16) & 0xFF) / 255f, g = ((c >> 8) & 0xFF) / 255f, b = (c & 0xFF) / 255f;
            if (stroke) cs.setStrokingColor(r, g, b); else cs.setNonStrokingColor(r, g, b);
            return true;
        }
        private void rect(float l, float t, float r, float b, Paint p) {
            try {
                // Paint.Style.FILL_AND_STROKE takes the fill branch, so no outline is drawn, where
                // Android's Canvas both fills and strokes.
                boolean stroke = p.getStyle() == Paint.Style.STROKE;
                if (!color(p.getColor(), stroke)) return;
                cs.addRect(l, h - b, r - l, b - t);
                if (stroke) { cs.setLineWidth(Math.max(p.getStrokeWidth(), 0.1f)); cs.stroke(); }
                else cs.fill();
            } catch (IOException e) { throw new RuntimeException(e); }
        }
        @Override public void drawColor(int color) { Paint p = new Paint(); p.setColor(color); rect(-1, -1, 100000, h + 1, p); }
        @Override public void drawRect(Rect r, Paint p) { rect(r.left, r.top, r.right, r.bottom, p); }
        @Override public void drawRect(RectF r, Paint p) { rect(r.left, r.top, r.right, r.bottom, p); }
        @Override public void drawRect(float l, float t, float r, float b, Paint p) { rect(l, t, r, b, p); }
        /**
         * The corner radii are ignored, so the rectangle gets square corners, whereas Android's
         * Canvas rounds them.
         */
        @Override public void drawRoundRect(RectF r, float rx, float ry, Paint p) { rect(r.left, r.top, r.right, r.bottom, p); }
        /**
         * Only the path's bounding rectangle is filled or stroked, unlike Android's Canvas, which
         * draws the path's own outline.
         */
        @Override public void drawPath(Path path, Paint p) {
            RectF b = new RectF();
            path.computeBounds(b, true);
            rect(b.left, b.top, b.right, b.bottom, p);
        }
        @Override public void drawLine(float x1, float y1, float x2, float y2, Paint p) {
            try {
                if (!color(p.getColor(), true)) return;
                cs.setLineWidth(Math.max(p.getStrokeWidth(), 0.1f));
                cs.moveTo(x1, h - y1);
                cs.lineTo(x2, h - y2);
                cs.stroke();
            } catch (IOException e) { throw new RuntimeException(e); }
        }
        @Override public void drawBitmap(Bitmap bmp, Rect src, Rect dst, Paint p) { drawBitmap(bmp, src, new RectF(dst), p); }
        /**
         * The src rectangle is ignored and the whole bitmap is scaled into dst, whereas Android
         * draws only the src part of the bitmap.
         */
        @Override public void drawBitmap(Bitmap bmp, Rect src, RectF dst, Paint p) {
            try {
                if (!color(p == null ? 0xFF000000 : p.getAlpha() << 24, false)) return; // the paint's opacity, not the last colour's
                java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(bmp.getWidth(), bmp.getHeight(), java.awt.image.BufferedImage.TYPE_INT_ARGB);
                int[] px = new int[bmp.getWidth() * bmp.getHeight()];
                try {
                    bmp.getPixels(px, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
                    img.setRGB(0, 0, bmp.getWidth(), bmp.getHeight(), px, 0, bmp.getWidth());
                } catch (RuntimeException e) {
                    // a bitmap without pixel data (Robolectric's legacy graphics): the image stays blank
                }
                cs.drawImage(LosslessFactory.createFromImage(doc, img), dst.left, h - dst.bottom, dst.width(), dst.height());
            } catch (IOException e) { throw new RuntimeException(e); }
        }
        @Override public void drawText(String text, float x, float y, Paint p) {
            try {
                if (text.isEmpty() || !color(p.getColor(), false)) return;
                Typeface tf = p.getTypeface();
                // The font is always Helvetica, bold when the typeface is bold, and characters it
                // cannot encode become '?', where Android draws with the paint's own typeface.
                PDFont font = new PDType1Font(tf != null && tf.isBold() ? Standard14Fonts.FontName.HELVETICA_BOLD : Standard14Fonts.FontName.HELVETICA);
                StringBuilder sb = new StringBuilder();
                for (char c : text.toCharArray()) {
                    try { font.encode(String.valueOf(c)); sb.append(c); } catch (Exception e) { sb.append('?'); }
                }
                String t = sb.toString();
                float size = p.getTextSize();
                float w = font.getStringWidth(t) / 1000 * size, aw = p.measureText(text);
                // the text is stretched to the width the app measured with its own font, as Android would draw it
                float stretch = w > 0 && aw > w / 2 && aw < w * 2 ? aw / w : 1;
                w *= stretch;
                if (p.getTextAlign() == Paint.Align.CENTER) x -= w / 2;
                else if (p.getTextAlign() == Paint.Align.RIGHT) x -= w;
                cs.beginText();
                cs.setFont(font, size);
                cs.setHorizontalScaling(100 * stretch);
                cs.newLineAtOffset(x, h - y);
                cs.showText(t);
                cs.endText();
            } catch (IOException e) { throw new RuntimeException(e); }
        }
        @Override public int save() {
            try { cs.saveGraphicsState(); } catch (IOException e) { throw new RuntimeException(e); }
            return ++saves;
        }
        @Override public void restore() {
            try { cs.restoreGraphicsState(); } catch (IOException e) { throw new RuntimeException(e); }
            saves--;
        }
        /**
         * The clip is the path's bounding rectangle, not the path's shape as on Android.
         */
        @Override public boolean clipPath(Path path) {
            RectF b = new RectF();
            path.computeBounds(b, true);
            try {
                cs.addRect(b.left, h - b.bottom, b.width(), b.height());
                cs.clip();
            } catch (IOException e) { throw new RuntimeException(e); }
            return true;
        }
    }
}
