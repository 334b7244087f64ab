package org.melrira.wordgamecollection.games.wordmess;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.binding.FrameTextBinding;

import ui.ViewUtils;

import org.melrira.wordgamecollection.tools.views.DynamicTableLayout;

/**
 * Anzeige aller Teile fuer WordMess.
 * <p>
 * Rendert fuer jedes Teil eine {@link FrameTextBinding}-Zelle und leitet
 * Drop-Events an {@link #onCellDrop} weiter. Bei einem Drop bleibt nur die
 * Information (Quell-View + Ziel-Zelle) uebrig, die der
 * {@link PartDropListener} weiter auswertet.
 * </p>
 */
class WordMessBoardView extends BoardMetrics
{
    /** Empfaenger fuer Drop-Events, gesetzt von {@link WordMessActivity}. */
    private PartDropListener dropListener;
    /** Enabled-Flag fuer Drag-Interaktion, wird pro Spielstate an-/abgeschaltet. */
    private boolean dragEnabled;

    WordMessBoardView(DynamicTableLayout board, Context context)
    {
        super(board,context);
    }

    /**
     * Liefert das Teil, das in der Zelle der View liegt, oder {@code null}.
     */
    static WordPart findPartAt(View source)
    {
        // Null when the view has no cell holder or its cell holds no part.
        CellHolder holder = CellHolder.fromView(source);
        if (holder != null)
        {
            return holder.getValue();
        }
        return null;
    }

    /**
     * Prueft, ob in der Zelle der View ein Teil liegt.
     */
    private static boolean hasPart(View root)
    {
        CellHolder holder = CellHolder.fromView(root);
        if(holder!=null)
        {
            return holder.getValue()!=null;
        }
        return false;
    }
    /**
     * Schickt ein Drop-Ereignis auf eine Zelle an den Listener weiter.
     */
    private void onCellDrop(View from,View target)
    {
        // Forwarded only when a listener is set, dragging is enabled and the target is a cell
        // frame; all other drops are dropped silently.
        if (this.dropListener != null&&target instanceof FrameLayout&&dragEnabled)
        {
            CellHolder holder = CellHolder.fromView(target);
            if (holder != null)
            {
                this.dropListener.onPartDropped(from, holder.getCell());
            }
        }
    }
    /**
     * Ermittelt, ob ein Drag gestartet werden darf - nur Teile sind ziehbar.
     */
    private boolean onCellTouch(View v)
    {
        // Empty cells never start a drag, and while dragging is disabled no cell does.
        return hasPart(v)&&dragEnabled;
    }
    /**
     * Baut den Drag-Listener auf, welcher Drops an {@link #onCellDrop} meldet.
     */
    private View.OnDragListener createDragListener()
    {
        return ViewUtils.createDragListener(this::onCellDrop);
    }
    /**
     * Baut den Touch-Listener fuer Drag-Starts.
     */
    private View.OnTouchListener createTouchListener()
    {
        return ViewUtils.createTouchListener(this::onCellTouch);
    }
    /**
     * Zeigt das Teil in der Zelle an und markiert es als nicht im Raster stehend.
     */
    static void fillCell(WordPart part,FrameTextBinding frame)
    {
        // Reverses clearCell: the part is marked as not in the grid and is bound to this cell.
        frame.itemText.setText(part.getText());
        part.setUsed(false);
        part.setView(frame);
        CellHolder holder = CellHolder.fromView(frame.getRoot());
        if(holder!=null) {
            holder.setValue(part);
        }
    }

    /**
     * Leert die Zelle des Teils und markiert es als im Raster stehend.
     */
    static void clearCell(WordPart part)
    {
        // A part without a cell is only marked as used.
        if(part.getView()!=null)
        {
            part.getView().itemText.setText("");
            CellHolder holder = CellHolder.fromView(part.getView().getRoot());
            if(holder!=null) {
                holder.setValue(null);
            }
        }
        part.setView(null);
        part.setUsed(true);
    }
    /**
     * Baut die Anzeige fuer ein neues Spiel: loescht vorhandene Zellen, erzeugt
     * fuer jedes Teil eine Zelle, haengt Touch- und Drag-Listener an und zeigt
     * die Teile, die noch nicht im Raster stehen.
     */
    void populate(WordMessState state)
    {
        // Flush old 'cells'
        getContainer().removeAllViews();
        LayoutInflater li = getInflater();
        View.OnTouchListener touchListener = createTouchListener();
        View.OnDragListener dragListener = createDragListener();
        // Each cell is at least one letter width plus spacing wide.
        int minWidth = getLetterWidth()+getSpacing();
        // One cell per part, in parts order. Cells of parts already in the grid stay empty but
        // keep their listeners, so parts can be dropped back into them.
        for (WordPart part : state.getParts())
        {
            FrameTextBinding frame = FrameTextBinding.inflate(li, getContainer(), true);
            View root = frame.getRoot();
            CellHolder holder = new CellHolder(frame);
            root.setTag(holder);
            if(part.isAvailable())
            {
                // Nun aendern wir noch den Inhalt!
                frame.itemText.setText(part.getText());
                part.setView(frame);
                holder.setValue(part);
            }
            root.setOnTouchListener(touchListener);
            root.setOnDragListener(dragListener);
            frame.itemText.setMinWidth(minWidth);
        }
    }

    // --- Konfiguration -------------------------------------------------

    void setDropListener(PartDropListener listener)
    {
        this.dropListener = listener;
    }

    /**
     * Aktiviert oder deaktiviert das Ziehen der Teile.
     */
    void setDragEnabled(boolean enabled)
    {
        // Read on every touch and drop, so a change takes effect without rebuilding the cells.
        this.dragEnabled = enabled;
    }
}
