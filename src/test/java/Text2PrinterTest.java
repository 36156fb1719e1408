/*
 * Runs Text2Printer.main twice: first with printer.file set to a file in a temporary directory,
 * expecting ROBIN in that file, then without the property, capturing System.out to check the
 * no-printer message.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

   class Text2PrinterTest
   {
      @Test
      void printsRobinOrReportsNoPrinter(@TempDir Path dir) throws Exception
      {
         Path printed = dir.resolve("printed.txt");
         System.setProperty("printer.file", printed.toString());
         try {
            Text2Printer.main(new String[0]);
         } finally {
            System.clearProperty("printer.file");
         }
         assertEquals("ROBIN", Files.readString(printed));

         // System.out is restored in finally, so later output goes to the console again.
         PrintStream console = System.out;
         ByteArrayOutputStream out = new ByteArrayOutputStream();
         System.setOut(new PrintStream(out, true));
         try {
            Text2Printer.main(new String[0]);
         } finally {
            System.setOut(console);
         }
         assertEquals("Printing error! Can't find default printing service.", out.toString().trim());
      }
   }
