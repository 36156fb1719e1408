/**
 * Sends a fixed plain-text document to the default print service with no job attributes, and
 * prints a message to standard output when no service exists or printing fails.
 */
public class Text2Printer
{
      public static void main(String args[])
      {
         try {
            javax.print.PrintService printer = javax.print.PrintServiceLookup.lookupDefaultPrintService();
            // The lookup returns null when no default printer is configured.
            if (printer == null)
               System.out.println("Printing error! Can't find default printing service.");
            else {
               javax.print.SimpleDoc doc = new javax.print.SimpleDoc("ROBIN", javax.print.DocFlavor.STRING.TEXT_PLAIN, null);
               printer.createPrintJob().print(doc, null);
            }
         } catch (javax.print.PrintException e) {
            System.out.println("There was an error with printing.");
         }
      }
}
