package yio.tro.achikaps.menu.scenes;

import com.badlogic.gdx.Gdx;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

import yio.tro.achikaps.menu.behaviors.Reaction;
import yio.tro.achikaps.menu.elements.ButtonYio;

/**
 * Shown instead of crashing when the game loop, a touch or a load throws: the exception and the
 * top of its stack, a button that copies the whole stack trace, and a way back to the main menu.
 */
public class SceneExceptionReport extends SceneYio {

    /**
     * Caps the frames in the panel. The copied report holds every frame.
     */
    private static final int FRAMES_SHOWN = 12;
    private ArrayList<String> reportLines;
    private String fullReport;
    private Reaction rbCopyReport;


    @Override
    protected void initialization() {
        super.initialization();
        reportLines = new ArrayList<>();
        // Empty until the first report, so create() before createReport shows only the heading.
        fullReport = "";
        rbCopyReport = new Reaction() {
            @Override
            protected void reaction() {
                // Copies the full trace, including causes, not only the short lines shown.
                Gdx.app.getClipboard().setContents(fullReport);
                Scenes.notification.show("copied_to_clipboard");
            }
        };
    }


    /**
     * The report must be built before create(), which reads reportLines.
     */
    public void createReport(Exception exception) {
        updateReport(exception);
        create();
    }


    private void updateReport(Exception exception) {
        StringWriter stringWriter = new StringWriter();
        exception.printStackTrace(new PrintWriter(stringWriter));
        fullReport = stringWriter.toString();

        reportLines.clear();
        reportLines.add(exception.getClass().getSimpleName());
        // getMessage() may be null, and then the panel shows no message line.
        if (exception.getMessage() != null) {
            reportLines.add(exception.getMessage());
        }
        reportLines.add(" ");
        // Short frames (class, method, line) keep the panel readable; the copy has them in full.
        StackTraceElement[] stackTrace = exception.getStackTrace();
        // A trace shorter than FRAMES_SHOWN is shown whole.
        for (int i = 0; i < stackTrace.length && i < FRAMES_SHOWN; i++) {
            reportLines.add(getShortFrame(stackTrace[i]));
        }
    }


    private String getShortFrame(StackTraceElement frame) {
        String className = frame.getClassName();
        String simpleName = className.substring(className.lastIndexOf('.') + 1);
        // getLineNumber() is negative when the line is unknown, -2 for a native method.
        return simpleName + "." + frame.getMethodName() + ": " + frame.getLineNumber();
    }


    /**
     * Shows the last report that createReport made.
     */
    @Override
    public void create() {
        beginMenuCreation();
        yioGdxGame.beginBackgroundChange(1);

        ButtonYio panel = buttonFactory.getButton(generateRectangle(0.05, 0.2, 0.9, 0.65), 230, null);
        panel.clearText();
        panel.addTextLine(languagesManager.getString("exception_report"));
        panel.addTextLine(" ");
        panel.addManyLines(reportLines);
        buttonRenderer.renderButton(panel);
        panel.setTouchable(false);
        panel.setAnimation(5);

        ButtonYio copyButton = buttonFactory.getButton(generateRectangle(0.05, 0.1, 0.45, 0.07), 231, languagesManager.getString("copy"));
        copyButton.setReaction(rbCopyReport);
        copyButton.setAnimation(5);

        ButtonYio okButton = buttonFactory.getButton(generateRectangle(0.5, 0.1, 0.45, 0.07), 232, languagesManager.getString("end_game_ok"));
        okButton.setReaction(Reaction.rbMainMenu);
        okButton.setAnimation(5);
        okButton.tagAsBackButton();

        endMenuCreation();

        // A game that threw is stopped under the report.
        yioGdxGame.setGamePaused(true);
    }

}
