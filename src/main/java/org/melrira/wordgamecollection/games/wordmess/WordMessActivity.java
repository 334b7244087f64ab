package org.melrira.wordgamecollection.games.wordmess;

import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import game.ConfigBase;
import game.GameProvider;

import org.melrira.wordgamecollection.db.WordDbException;
import org.melrira.wordgamecollection.tools.activities.BaseActivity;
import org.melrira.wordgamecollection.tools.activities.UpdateGameActivity;
import org.melrira.wordgamecollection.tools.matrix.MatrixActionListener;
import org.melrira.wordgamecollection.tools.matrix.MatrixClickBinder;

import app.binding.DynamicTableBinding;
import app.binding.FrameTextBinding;
import app.binding.GameButtonsBinding;

import res.ArrayRes;
import res.PluralRes;
import res.StringRes;
import res.MenuRes;

import ui.Dialogs;
import ui.VisibilityGroup;
import ui.ViewUtils;

/**
 * Hauptaktivitaet des WordMess-Spiels.
 * <p>
 * Steuert den Spielablauf: Spiel laden, Teile per Drag-&-Drop in das Raster
 * legen oder verschieben, Hinweise anwenden und die Button-Zustaende
 * verwalten.
 * <p>
 * Die Spiel-Logik liegt in {@link WordMessState}, die Anzeige aller Teile
 * steuert {@link WordMessBoardView}, und das Raster der Slots sowie die
 * Drop-Auswertung dort regelt {@link BoardGrid}.
 */
public class WordMessActivity extends UpdateGameActivity implements MatrixActionListener
{
    /** Anzeige aller Teile inklusive des Drop-Forwardings auf {@link #handleCellDrop}. */
    private WordMessBoardView boardView;
    /** Raster der Wort-Slots, in das der Nutzer die Teile zieht. */
    private BoardGrid trayView;
    /** Gruppiert Buttons und Labels nach Spielphase (laufend vs. beendet), um die Sichtbarkeit einfach umschalten zu koennen. */
    private VisibilityGroup buttonGroup;
    /** Pruef-Button, nur aktiv, wenn alle Slots belegt sind. */
    private Button checkButton;

    /**
     * Binds the views once the layout exists. Group 1 holds the controls of a running game and
     * group 2 those shown after it ends, so showOnly switches phases in one call.
     */
    @Override
    protected void onAfterInflate()
    {
        super.onAfterInflate();
        boardView = new WordMessBoardView(((DynamicTableBinding) binding).dynamicTable,this);
        boardView.setDropListener(this::handleCellDrop);
        trayView  = new BoardGrid(((DynamicTableBinding) binding).listLayout,this);
        trayView.setDropListener(this::handleSlotDrop);
        hintButton = ((DynamicTableBinding) binding).footerInclude.hintButton;
        buttonGroup = new VisibilityGroup();
        checkButton = ((DynamicTableBinding) binding).footerInclude.checkButton;
        // Gruppe 1: laufendes Spiel, Gruppe 2: beendetes Spiel
        buttonGroup.add(1, ((DynamicTableBinding) binding).footerInclude.showSolutionButton);
        buttonGroup.add(1, ((DynamicTableBinding) binding).footerInclude.hintButton);
        buttonGroup.add(1, checkButton);
        buttonGroup.add(1, ((DynamicTableBinding) binding).titleText);
        buttonGroup.add(1, ((DynamicTableBinding) binding).dynamicTable);
        buttonGroup.add(2, ((DynamicTableBinding) binding).footerInclude.solvedText);
        buttonGroup.add(2, ((DynamicTableBinding) binding).headerInclude.startButton);
        // The check button starts disabled; setupGame and updateHintState enable it only when no
        // slot is empty.
        checkButton.setEnabled(false);
        populateSpinner(((DynamicTableBinding) binding).headerInclude, ArrayRes.wordmess_levels);
        ((DynamicTableBinding) binding).headerInclude.startButton.setOnClickListener(this::onNewGame);
        ((DynamicTableBinding) binding).headerInclude.levelSpinner.setSelection(BaseActivity.getSession().getWordMessDifficulty());
        // Connects the footer buttons to this activity's actions.
        bindFooterButtons(((DynamicTableBinding) binding).footerInclude);

    }
    /**
     * Behandelt das Ablegen auf einem Slot des Rasters: entweder wird ein
     * Teil aus der Teile-Anzeige eingesetzt oder ein bereits gesetztes Teil
     * wird in einen anderen Slot verschoben.
     */
    private void handleSlotDrop(View source, View target)
    {
        // Null when the source is not a filled cell of the parts view; that is how a slot-to-slot
        // move is told apart below.
        WordPart part = WordMessBoardView.findPartAt(source);
        PartPosition position = BoardGrid.getCellTag(target);
        // Die Position des Ziel-Slots steckt im Tag der Ziel-View
        if (position == null)
            return;
        // A drop on an occupied slot is rejected, and the dragged part stays where it was.
        if (((WordMessState) model).getCell(position) != null)
        {
            // Slot schon belegt, daher Fehlermeldung anzeigen
            showMessage(StringRes.wordmess_slot_taken);
        }
        else if (part != null)
        {
            // Teil im Modell und im Raster eintragen
            placePart(position, part);
            // Nur speichern, solange das Spiel noch nicht geloest ist
            if(updateHintState())
            {
                // Saved only while the game is unsolved; after a win onGameWon has already
                // finished the game.
                saveGame();
            }
        }
        else // Teil wird von einem Slot in einen anderen verschoben
        {
            // Pruefen ob die gezogene View ein Slot des Rasters ist
            PartPosition from = BoardGrid.getCellTag(source);
            // A drop from a view that is neither a part cell nor a slot is ignored.
            if(from!=null)
            {
                // Modell und Anzeige werden in "movePart" angepasst
                movePart(from,position);
                saveGame();
            }
        }
    }
    /**
     * Wendet einen Hinweis an: holt sich ein passendes Teil aus dem Modell,
     * setzt es auf seinen Slot und hebt den Slot kurz hervor.
     *
     * @return {@code true} wenn ein Hinweis angewendet wurde, sonst {@code false}
     */
    private boolean applyHint()
    {
        // May fall back to a part that fills a word's last free slot; see pickHintPart.
        WordPart part = ((WordMessState) model).pickHintPart();
        if(part!=null) {
            placePart(part.getPosition(), part);
            // Highlights the hinted slot; refreshTrayHighlight removes the highlight 1000 ms
            // later.
            trayView.selectCell(part.getPosition());
            ((DynamicTableBinding) binding).listLayout.postDelayed(this::refreshTrayHighlight,1000);
            return true;
        }
        return false;
    }

    /**
     * Verbucht ein Teil am gewuenschten Slot - im Modell und im Raster - und
     * entfernt es aus der Teile-Anzeige.
     */
    private void placePart(PartPosition position, WordPart part)
    {
        // Model and grid are updated first, then the part's cell in the parts view is emptied and
        // the part is marked as used.
        updatePlacement(position, part);
        WordMessBoardView.clearCell(part);
    }

    /** Schaltet die Drag-and-Drop-Interaktion auf Raster und Teile-Anzeige ein ({@code true}) oder aus. */
    private void setDragEnabled(boolean enabled)
    {
        // true enables dragging on both views and false disables it; setupGame passes true, the
        // end of a game passes false.
        trayView.setDragEnabled(enabled);
        boardView.setDragEnabled(enabled);
    }

    /** Traegt das Teil im Modell ein und zeigt es im Raster an. */
    private void updatePlacement(PartPosition position, WordPart part)
    {
        ((WordMessState) model).setCell(position, part);
        trayView.setCell(position, part);
    }

    /** Factory-Methode fuer die spielspezifische {@link WordMessState}. */
    @Override
    protected WordMessState createModel()
    {
        return new WordMessState();
    }

    /**
     * Initialisiert ein neues Spiel: Teile und Raster anzeigen und Buttons
     * fuer den Anfangszustand konfigurieren.
     */
    @Override
    protected void setupGame()
    {
        // Dragging is enabled and only the running-game controls are shown before the views are
        // built from the model.
        setDragEnabled(true);
        buttonGroup.showOnly(1);
        boardView.populate((WordMessState) model);// -> Wird verwendet um die Model Daten anzuzeigen
        trayView.buildBoard((WordMessState) model);
        showHelpOnce(StringRes.wordmess_help_title,StringRes.wordmess_help_text);
        // A restored game may already have every slot filled, so the check button follows the
        // loaded state.
        checkButton.setEnabled(!((WordMessState) model).hasEmptySlot());
    }

    @Override
    public void onNewGame(View view)
    {
        // Stores the spinner's level in the session first, because getDataMaker reads the
        // level from there.
        onLevelChanged(((DynamicTableBinding) binding).headerInclude.levelSpinner.getSelectedItemPosition());
        startNewGame();
    }
    /**
     * Prueft ob alle Woerter geloest sind und schaltet dann in den
     * "geloest"-Zustand; sonst wird der Pruef-Button aktualisiert.
     *
     * @return {@code true}, solange das Spiel noch nicht geloest ist
     */
    private boolean updateHintState()
    {
        // Returns false after a win, so callers skip saving and the hint cooldown.
        if (((WordMessState) model).isSolved())
        {
            onGameWon();
            return false;
        }
        checkButton.setEnabled(!((WordMessState) model).hasEmptySlot());
        return true;
    }
    /**
     * Shared end of a won game: finish it, show the end controls and stop dragging.
     */
    private  void onGameWon()
    {
        finishGame(true);
        buttonGroup.showOnly(2);
        setDragEnabled(false);
        onGameCompleted();
    }
    /**
     * Nimmt die Hervorhebung im Raster wieder zurueck.
     */
    private void refreshTrayHighlight()
    {
        trayView.clearHighlight();
    }

    /** Verbindet die Buttons der Fusszeile mit den Aktionen dieser Activity. */
    public void bindFooterButtons(GameButtonsBinding buttons)
    {
        MatrixClickBinder.bindActions(this,buttons);
    }

    /**
     * Wird von der Teile-Anzeige aufgerufen, wenn eine View auf eine ihrer
     * Zellen gezogen wird. Stammt die View aus einem Slot des Rasters und ist
     * die Zielzelle frei, wird das Teil aus dem Raster genommen und in der
     * Zielzelle angezeigt.
     */
    private void handleCellDrop(View source, FrameTextBinding targetView)
    {
        // Only slots of the grid carry a PartPosition tag, so drags that start in the parts view
        // are ignored here.
        Object tag = source.getTag();
        // Nur Slots des Rasters tragen eine PartPosition als Tag
        if(tag instanceof PartPosition)
        {
            CellHolder targetHolder = CellHolder.fromView(targetView.getRoot());
            // A drop on an occupied or unrecognised cell is ignored.
            if(targetHolder!=null&&targetHolder.getValue()==null)// Zielzelle ist noch frei
            {
                WordPart part = ((WordMessState) model).getCell((PartPosition) tag);
                if(part!=null)
                {
                    // The slot is cleared in model and grid before the part goes back to the parts
                    // view.
                    updatePlacement((PartPosition) tag,null);
                    WordMessBoardView.fillCell(part,targetView);
                    // The emptied slot leaves the grid incomplete, so checking is disabled.
                    checkButton.setEnabled(false);
                    saveGame();
                }
            }
        }
    }
    /** Konfiguriert den Loader mit Wortdatenbank, Bildschirmhoehe und Schwierigkeitsgrad. */
    @Override
    public GameProvider getDataMaker() throws WordDbException
    {
        // Only the height is used; it selects the word-length bounds in WordMessLoader.
        Point sizes = ViewUtils.getScreenSize(this);
        return new WordMessLoader(BaseActivity.getSession().getWordLookup(),sizes.y,BaseActivity.getSession().getWordMessDifficulty());
    }

    @Override
    protected ConfigBase getHelpConfig()
    {
        return new WordMessSettings();
    }

    @Override
    protected int getMenuResId()
    {
        return MenuRes.wordmess_menu;
    }

    @Override
    protected int getDifficulty()
    {
        return BaseActivity.getSession().getWordMessDifficulty();
    }

    @Override
    protected int getLevelNamesId()
    {
        return ArrayRes.wordmess_levels;
    }

    @Override
    protected DynamicTableBinding inflateBinding(LayoutInflater layoutInflater)
    {
        return DynamicTableBinding.inflate(layoutInflater);
    }

    @Override
    protected void onLevelChanged(int levelId)
    {
        BaseActivity.getSession().setWordMessDifficulty(levelId);
    }

    @Override
    protected void onLevelSelected(int levelId)
    {
        ((DynamicTableBinding) binding).headerInclude.levelSpinner.setSelection(levelId);
    }

    @Override
    public String getAdUnitId()
    {
        return "ca-app-pub-0000000000000000/0000000000";
    }

    /** Zeigt die vollstaendige Loesung. */
    @Override
    protected void revealSolution()
    {
        // Finished as not won; the grid view is then given every part to display.
        finishGame(false);
        buttonGroup.showOnly(2);
        trayView.setCells(((WordMessState) model).getParts());
        setDragEnabled(false);
    }

    @Override
    public void onCheck(View v)
    {
        int no = ((WordMessState) model).countWrongWords();
        // countWrongWords returns -1 while a slot is empty, and then no dialog appears.
        if (no >= 0)
        {

            // The count selects the plural form and is also passed as the format argument.
            String warning = getResources()
                    .getQuantityString(PluralRes.wordmess_wrong_words, no, no);
            Dialogs.showMessageWithButton(this, StringRes.check_result_title,warning,StringRes.button_ok, null);
        }
    }

    /**
     * Verschiebt ein Teil von einem Slot in einen anderen -
     * UI und Modell werden gemeinsam synchronisiert.
     */
    private void movePart(PartPosition fromPosition, PartPosition toCell)
    {
        WordPart part = ((WordMessState) model).getCell(fromPosition);
        if(part!=null)
        {
            // The source slot is cleared before the target is set, so the part never sits in two
            // slots.
            updatePlacement(fromPosition,null);
            updatePlacement(toCell,part);
        }
    }

    /**
     * Wendet einen Hinweis an oder zeigt einen Dialog, wenn kein Hinweis
     * moeglich ist.
     */
    @Override
    public void onHintPressed(View view)
    {
        // When no hint applies, nothing is saved and no cooldown starts.
        boolean hintApplied = applyHint();
        if(hintApplied)
        {
            if(updateHintState())
            {
                // After a hint that wins the game, neither saving nor the cooldown happens.
                saveGame();
                startHintCooldown();
            }
        }
        else
        {
            showNoSolutionDialog();
        }
    }
}
