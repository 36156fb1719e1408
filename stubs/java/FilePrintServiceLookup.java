   /** A stand-in for a printer, for machines that have none.
   *   Its default print service takes plain text documents and appends their
   *   text to the file named by the system property "printer.file"; without
   *   that property it offers no printer. Registered through
   *   META-INF/services/javax.print.PrintServiceLookup.
   */
   public class FilePrintServiceLookup extends javax.print.PrintServiceLookup
   {
      public javax.print.PrintService getDefaultPrintService()
      {
         String file = System.getProperty("printer.file");
         return (file == null) ? null : new FilePrinter(file);
      }

      public javax.print.PrintService[] getPrintServices(javax.print.DocFlavor flavor, javax.print.attribute.AttributeSet attributes)
      {
         // The flavor and attributes are ignored and the same services as the no-argument form are
         // returned, whereas the lookup contract asks for only the services that support them.
         return getPrintServices();
      }

      public javax.print.PrintService[] getPrintServices()
      {
         javax.print.PrintService printer = getDefaultPrintService();
         return (printer == null) ? new javax.print.PrintService[0] : new javax.print.PrintService[] {printer};
      }

      public javax.print.MultiDocPrintService[] getMultiDocPrintServices(javax.print.DocFlavor[] flavors, javax.print.attribute.AttributeSet attributes)
      {
         return new javax.print.MultiDocPrintService[0];
      }

      /** The printer: a plain text file that each job appends to. */
      static class FilePrinter implements javax.print.PrintService
      {
         private final String file;

         FilePrinter(String file) { this.file = file; }

         public String getName() { return "File printer (" + file + ")"; }

         public javax.print.DocPrintJob createPrintJob()
         {
            return new javax.print.DocPrintJob() {
               public javax.print.PrintService getPrintService() { return FilePrinter.this; }
               public javax.print.attribute.PrintJobAttributeSet getAttributes() { return new javax.print.attribute.HashPrintJobAttributeSet(); }
               // Listeners are dropped, so this job never sends job events to them.
               public void addPrintJobListener(javax.print.event.PrintJobListener listener) {}
               public void removePrintJobListener(javax.print.event.PrintJobListener listener) {}
               public void addPrintJobAttributeListener(javax.print.event.PrintJobAttributeListener listener, javax.print.attribute.PrintJobAttributeSet attributes) {}
               public void removePrintJobAttributeListener(javax.print.event.PrintJobAttributeListener listener) {}

               // The print data is cast to String without checking the doc's flavor, and the
               // request attributes are ignored; data that is not a String fails with a
               // ClassCastException instead of a PrintException.
               public void print(javax.print.Doc doc, javax.print.attribute.PrintRequestAttributeSet attributes) throws javax.print.PrintException
               {
                  try (java.io.FileWriter out = new java.io.FileWriter(file, true)) {
                     out.write((String) doc.getPrintData());
                  } catch (java.io.IOException e) {
                     throw new javax.print.PrintException(e);
                  }
               }
            };
         }

         public javax.print.DocFlavor[] getSupportedDocFlavors() { return new javax.print.DocFlavor[] {javax.print.DocFlavor.STRING.TEXT_PLAIN}; }
         public boolean isDocFlavorSupported(javax.print.DocFlavor flavor) { return javax.print.DocFlavor.STRING.TEXT_PLAIN.equals(flavor); }
         public void addPrintServiceAttributeListener(javax.print.event.PrintServiceAttributeListener listener) {}
         public void removePrintServiceAttributeListener(javax.print.event.PrintServiceAttributeListener listener) {}
         public javax.print.attribute.PrintServiceAttributeSet getAttributes() { return new javax.print.attribute.HashPrintServiceAttributeSet(); }
         public <T extends javax.print.attribute.PrintServiceAttribute> T getAttribute(Class<T> category) { return null; }
         public Class<?>[] getSupportedAttributeCategories() { return new Class<?>[0]; }
         public boolean isAttributeCategorySupported(Class<? extends javax.print.attribute.Attribute> category) { return false; }
         public Object getDefaultAttributeValue(Class<? extends javax.print.attribute.Attribute> category) { return null; }
         public Object getSupportedAttributeValues(Class<? extends javax.print.attribute.Attribute> category, javax.print.DocFlavor flavor, javax.print.attribute.AttributeSet attributes) { return null; }
         public boolean isAttributeValueSupported(javax.print.attribute.Attribute value, javax.print.DocFlavor flavor, javax.print.attribute.AttributeSet attributes) { return false; }
         public javax.print.attribute.AttributeSet getUnsupportedAttributes(javax.print.DocFlavor flavor, javax.print.attribute.AttributeSet attributes) { return null; }
         public javax.print.ServiceUIFactory getServiceUIFactory() { return null; }
      }
   }
