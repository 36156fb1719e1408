/*
 * Tests the Swing window end to end. Each test builds and shows a fresh A2Frame on the event
 * thread, reads its private component fields by reflection, clicks its buttons and then checks
 * which card is visible, along with the text, labels and any files written. A button that opens a
 * modal file chooser is clicked from an asynchronous event-thread task, while the test thread
 * searches the open windows for the chooser and answers it. The print tests set the system
 * property printer.file to a temporary file so that the printed matrix can be read back.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Point;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

   /** Drives the real window: its fields, its buttons and the file dialogs they open. */
   class A2FrameTest
   {
      /**
       * JUnit injects a new temporary directory for each test, which holds the saved, read and
       * printed files.
       */
      @TempDir
      Path dir;

      /**
       * Set by open before each test; startShowsTheInputCard replaces it with the window that main
       * opened, so close disposes that window.
       */
      private A2Frame frame;

      @BeforeEach
      void open() throws Exception
      {
         // invokeAndWait creates the components on the event dispatch thread and returns only once
         // the window is showing, before the test body runs.
         SwingUtilities.invokeAndWait(() -> { frame = new A2Frame(); frame.setVisible(true); });
      }

      @AfterEach
      void close() throws Exception
      {
         SwingUtilities.invokeAndWait(() -> frame.dispose());
      }

      /** A component of the frame, by the name of its field. */
      @SuppressWarnings("unchecked")
      private <T> T get(String name) throws Exception
      {
         // getDeclaredField finds only fields declared in A2Frame itself and throws
         // NoSuchFieldException on a misspelled name; because of the unchecked cast, a wrong type
         // shows up as a ClassCastException where the caller assigns the result.
         java.lang.reflect.Field field = A2Frame.class.getDeclaredField(name);
         field.setAccessible(true);
         return (T) field.get(frame);
      }

      /** The card that the card panel shows. */
      private Component visibleCard() throws Exception
      {
         // Returns the first visible child of the card panel, or null if none is visible.
         for (Component card : ((JPanel) get("cardPanel")).getComponents())
            if (card.isVisible())
               return card;
         return null;
      }

      private void click(String button) throws Exception
      {
         // invokeAndWait returns only after the button's listeners finish, so the assertions that
         // follow see their effects; use it only for buttons that open no modal dialog, since such
         // a dialog would block here.
         SwingUtilities.invokeAndWait(((AbstractButton) get(button))::doClick);
      }

      /** Clicks a button that opens a file dialog, and approves the dialog with the file,
      * or cancels it when the file is null. */
      private void click(String button, File answer) throws Exception
      {
         AbstractButton pressed = get(button);
         // invokeLater is used instead of invokeAndWait because a modal file dialog blocks inside
         // doClick until it is answered; the future completes once the dialog closes and the
         // listener returns.
         CompletableFuture<Void> done = CompletableFuture.runAsync(pressed::doClick, SwingUtilities::invokeLater);
         JFileChooser chooser = null;
         // Polls every 50 ms, up to 200 times (about 10 seconds), for a showing dialog whose first
         // content component is a JFileChooser.
         for (int tries = 0; chooser == null && tries < 200; tries++) {
            Thread.sleep(50);
            for (Window window : Window.getWindows())
               if (window.isShowing() && window instanceof JDialog
                     && ((JDialog) window).getContentPane().getComponent(0) instanceof JFileChooser)
                  chooser = (JFileChooser) ((JDialog) window).getContentPane().getComponent(0);
         }
         assertNotNull(chooser, "no file dialog opened");
         // Copied into an effectively final local so that the lambda below can capture it.
         JFileChooser dialog = chooser;
         // Cancelling or approving closes the dialog, which lets the pending doClick return.
         SwingUtilities.invokeAndWait(() -> {
            if (answer == null)
               dialog.cancelSelection();
            else {
               dialog.setSelectedFile(answer);
               dialog.approveSelection();
            }
         });
         // Waits until the frame has finished handling the answer before any assertion runs; after
         // 10 seconds it fails with a TimeoutException.
         done.get(10, TimeUnit.SECONDS);
      }

      /**
       * The expected text comes from MatrixMaker itself, so these tests check that the frame shows
       * and saves that text, not the matrix layout.
       */
      private static String matrixOf(String chain)
      {
         MatrixMaker matrix = new MatrixMaker();
         matrix.setChain(chain);
         return matrix.toString();
      }

      @Test
      void startShowsTheInputCard() throws Exception
      {
         frame.dispose();
         SwingUtilities.invokeAndWait(() -> Assignment2_HoomanBaradaran.main(new String[0]));
         // Picks a showing A2Frame from all frames (the last one found, if there are several).
         for (java.awt.Frame shown : java.awt.Frame.getFrames())
            if (shown instanceof A2Frame && shown.isShowing())
               frame = (A2Frame) shown;
         assertTrue(frame.isShowing());
         assertEquals("Dot Matrix Plotter", frame.getTitle());
         assertSame(get("mainPanel"), visibleCard());
      }

      @Test
      void typedChainIsShownAndSaved() throws Exception
      {
         ((JTextArea) get("chainInput")).setText("ag ct\ntgca");
         File saved = dir.resolve("m1.txt").toFile();
         click("submit", saved);
         assertSame(get("matrixPanel"), visibleCard());
         // "ag ct\ntgca" must give the matrix of "AGCTTGCA", so the letters are upper-cased and
         // spaces and line breaks are dropped before the chain is set.
         assertEquals(matrixOf("AGCTTGCA"), ((JTextArea) get("matrixText")).getText());
         assertEquals(matrixOf("AGCTTGCA"), Files.readString(saved.toPath()));
         assertEquals("File \"m1.txt\" saved.", ((JLabel) get("savedFileName")).getText());
      }

      @Test
      void cancelledOrFailedSaveStillShowsTheMatrixAndALaterSaveIsNotRed() throws Exception
      {
         ((JTextArea) get("chainInput")).setText("AG");
         // A null answer cancels the save dialog, yet the matrix card still appears.
         click("submit", null);
         JLabel label = get("savedFileName");
         assertSame(get("matrixPanel"), visibleCard());
         assertEquals(matrixOf("AG"), ((JTextArea) get("matrixText")).getText());
         assertEquals("No file was saved!", label.getText());

         click("matrixBack");
         // The chosen folder does not exist, so the write fails; this is reported with the same
         // text as a cancel.
         click("submit", dir.resolve("missing").resolve("m1.txt").toFile());
         assertSame(get("matrixPanel"), visibleCard());
         assertEquals("No file was saved!", label.getText());

         click("matrixBack");
         click("submit", dir.resolve("m1.txt").toFile());
         assertEquals("File \"m1.txt\" saved.", label.getText());
         // After the earlier failed saves, the label for the successful save must not stay red.
         assertNotEquals(java.awt.Color.red, label.getForeground());
      }

      @Test
      void chainIsReadFromTheChosenFile() throws Exception
      {
         // The file's lines are joined, so "gatc\nca\n" becomes the chain GATCCA.
         Path chain = Files.writeString(dir.resolve("chain.txt"), "gatc\nca\n");
         ((JTextArea) get("chainInput")).setText("AAAA");
         // Switches the input to the file path, so the AAAA typed in the text area is ignored.
         click("readFile");
         ((JTextField) get("chainFile")).setText(chain.toString());
         click("submit", dir.resolve("m1.txt").toFile());
         assertEquals(matrixOf("GATCCA"), ((JTextArea) get("matrixText")).getText());

         click("matrixBack");
         File other = Files.writeString(dir.resolve("other.txt"), "AC").toFile();
         // The file chosen through the browse button is written into the chainFile field.
         click("chainFileBrowse", other);
         assertEquals(other.getPath(), ((JTextField) get("chainFile")).getText());

         ((JTextField) get("chainFile")).setText(dir.resolve("missing.txt").toString());
         // The plain click is enough here because a missing file leads to the error card before
         // any save dialog opens.
         click("submit");
         assertSame(get("errorPanel"), visibleCard());
      }

      @Test
      void invalidChainShowsTheErrorCardUntilOk() throws Exception
      {
         ((JTextArea) get("chainInput")).setText("ACGU");
         click("submit");
         assertSame(get("errorPanel"), visibleCard());
         assertEquals("Invalid Input: Can only contain A,C,G & T.", ((JLabel) get("errorMessage")).getText());
         click("errorConfirm");
         assertSame(get("mainPanel"), visibleCard());
      }

      @Test
      void scrollToTopAndBack() throws Exception
      {
         ((JTextArea) get("chainInput")).setText("ACGT".repeat(30));
         // A 120-letter chain gives a large matrix, so the view can be moved off the origin before
         // scrollToTop is tested.
         click("submit", null);
         JScrollPane scroll = get("matrixScroll");
         SwingUtilities.invokeAndWait(() -> scroll.getViewport().setViewPosition(new Point(50, 60)));
         click("scrollToTop");
         assertEquals(new Point(0, 0), scroll.getViewport().getViewPosition());
         click("matrixBack");
         assertSame(get("mainPanel"), visibleCard());
      }

      @Test
      void printSendsTheMatrixToTheDefaultPrinter() throws Exception
      {
         ((JTextArea) get("chainInput")).setText("AGCT");
         click("submit", null);
         JLabel label = get("savedFileName");
         // Without the printer.file property no default printer is found, so the label shows the
         // printing error.
         click("matrixPrint");
         assertEquals("Error! Printing not setup for Java.", label.getText());

         Path printed = dir.resolve("printed.txt");
         // Set only around this click and cleared in finally, so that other tests in the same JVM
         // still find no printer.
         System.setProperty("printer.file", printed.toString());
         try {
            click("matrixPrint");
         } finally {
            System.clearProperty("printer.file");
         }
         assertEquals("Printing...", label.getText());
         assertEquals(matrixOf("AGCT"), Files.readString(printed));
      }
   }
