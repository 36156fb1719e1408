import javax.swing.JFileChooser;

   // Class declaration
   // ----------------------------------------------------------------------

      /** The A2Frame class.
      *   This class represents a frame that reads a DNA chain (typed in or
      *   read from a text file), shows its x-based matrix, saves the matrix
      *   to a file and can send it to the default printer.
      */

      class A2Frame extends javax.swing.JFrame implements java.awt.event.ActionListener, java.awt.event.FocusListener
      {

         // Class Variables
         // -------------------------------------------------------------------

            /** The card panel component of the frame. */
            private javax.swing.JPanel cardPanel;

            /** The card layout component of the frame. Used in cardPanel. */
            private java.awt.CardLayout cardLayout;

            /** The main displayed panel component of the frame. */
            private javax.swing.JPanel mainPanel;

            /** The title component of the panel. */
            private javax.swing.JLabel title;

            /** A separator for the menu panel. */
            private javax.swing.JSeparator separator1;

            /** The first radio button (input from text). */
            private javax.swing.JRadioButton inputText;

            /** The second radio button (read from file). */
            private javax.swing.JRadioButton readFile;

            /** A label for the text area component. */
            private javax.swing.JLabel chainLabel;

            /** A text box for the chain input. */
            private javax.swing.JTextArea chainInput;

            /** A scroll panel for the text area. */
            private javax.swing.JScrollPane chainScroll;

            /** A label indicating the chain input file component. */
            private javax.swing.JLabel chainFileLabel;

            /** The text box for input file path. */
            private javax.swing.JTextField chainFile;

            /** The "Browse" button for input file. */
            private javax.swing.JButton chainFileBrowse;

            /** The separator after the file and text inputs. */
            private javax.swing.JSeparator separator2;

            /** The submit button. */
            private javax.swing.JButton submit;

            /** The error panel component of the frame. */
            private javax.swing.JPanel errorPanel;

            /** The error panel title component. */
            private javax.swing.JLabel errorTitle;

            /** The error panel message component. */
            private javax.swing.JLabel errorMessage;

            /** The OK button for the error panel. */
            private javax.swing.JButton      errorConfirm;

            /** The matrix display panel component of the frame. */
            private javax.swing.JPanel matrixPanel;

            /** The text box for x-based matrix display. */
            private javax.swing.JTextArea matrixText;

            /** The scrollable panel for the x-based matrix display. */
            private javax.swing.JScrollPane matrixScroll;

            /** A small button that scrolls the matrix display back to the top. */
            private javax.swing.JButton scrollToTop;

            /** A component for displaying the saved file name on the screen. */
            private javax.swing.JLabel savedFileName;

            /** The button for printing the matrix. */
            private javax.swing.JButton matrixPrint;

            /** The back button from the matrix display panel to the main panel. */
            private javax.swing.JButton matrixBack;

            /** Whether the chain is read from the file instead of the text box. */
            private boolean readFromFile;

         // Constructor
         // -------------------------------------------------------------------

            /** Constructs and lays out the GUI components of the class. */
            public A2Frame()
            {
               initComponents();
            }

         // Instance Methods
         // -------------------------------------------------------------------

            /** Initializes/setups the frame components. */
            private void initComponents()
            {
               // The same CardLayout instance must be given to cardPanel and used in every show()
               // call below, since show() only switches cards of the container it manages.
               cardLayout = new java.awt.CardLayout();
               cardPanel = new javax.swing.JPanel(cardLayout);

               mainPanel = new javax.swing.JPanel();
               title = new javax.swing.JLabel();
               inputText  = new javax.swing.JRadioButton();
               readFile   = new javax.swing.JRadioButton();
               chainLabel = new javax.swing.JLabel();
               chainInput = new javax.swing.JTextArea();
               chainScroll = new javax.swing.JScrollPane(chainInput);
               chainFileLabel  = new javax.swing.JLabel();
               chainFile       = new javax.swing.JTextField();
               chainFileBrowse = new javax.swing.JButton();
               submit     = new javax.swing.JButton();
               separator1 = new javax.swing.JSeparator();
               separator2 = new javax.swing.JSeparator();

               errorPanel = new javax.swing.JPanel();
               errorTitle   = new javax.swing.JLabel();
               errorMessage = new javax.swing.JLabel();
               errorConfirm = new javax.swing.JButton();

               matrixPanel  = new javax.swing.JPanel();
               matrixText   = new javax.swing.JTextArea();
               matrixScroll = new javax.swing.JScrollPane(matrixText);
               scrollToTop       = new javax.swing.JButton();
               savedFileName = new javax.swing.JLabel();
               matrixPrint = new javax.swing.JButton();
               matrixBack  = new javax.swing.JButton();


               setTitle("Dot Matrix Plotter");
               setResizable(false);
               addWindowListener(new java.awt.event.WindowAdapter() {
                  public void windowClosing(java.awt.event.WindowEvent evt) {
                     exitForm();
                  }
               });

               // A null layout means every child needs explicit setBounds; the preferred size is
               // what pack() uses, since absolute positioning gives no size of its own.
               mainPanel.setLayout(null);
               mainPanel.setPreferredSize(new java.awt.Dimension(460,270));
                  title.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 18));
                  title.setText("Dot Matrix Plotter");
                  mainPanel.add(title);
                  title.setBounds(10,10,250,20);

                  mainPanel.add(separator1);
                  separator1.setBounds(10,40,440,10);

                  // Grouping makes the two radio buttons mutually exclusive; readFromFile is kept
                  // in step by hand in actionPerformed and focusGained, not by the group.
                  javax.swing.ButtonGroup reader = new javax.swing.ButtonGroup();
                  reader.add(inputText);
                  reader.add(readFile);

                  mainPanel.add(inputText);
                  inputText.setBounds(10,50,20,20);
                  // Clicking either radio button only flips readFromFile; the submit handler reads
                  // that flag to decide which source to use.
                  inputText.addActionListener(this);
                  chainLabel.setText("Type/paste the chain:");
                  mainPanel.add(chainLabel);
                  chainLabel.setBounds(30,50,250,20);
                  mainPanel.add(chainScroll);
                  chainScroll.setBounds(30,80,420,110);
                  chainInput.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
                  // Focusing the text area selects the text radio button, so typing a chain is
                  // enough to choose text input.
                  chainInput.addFocusListener(this);
                  chainInput.setLineWrap(true);

                  mainPanel.add(readFile);
                  readFile.setBounds(10,200,20,20);
                  readFile.addActionListener(this);
                  chainFileLabel.setText("Select file:");
                  mainPanel.add(chainFileLabel);
                  chainFileLabel.setBounds(30,200,80,20);
                  mainPanel.add(chainFile);
                  chainFile.setBounds(100,200,240,20);
                  // Focusing the path field selects file input in the same way.
                  chainFile.addFocusListener(this);
                  chainFileBrowse.setText("Browse...");
                  chainFileBrowse.addActionListener(this);
                  mainPanel.add(chainFileBrowse);
                  chainFileBrowse.setBounds(350,200,100,20);

                  mainPanel.add(separator2);
                  separator2.setBounds(10,230,440,10);

                  submit.setText("Check");
                  submit.addActionListener(this);
                  mainPanel.add(submit);
                  submit.setBounds(350,240,100,20);

               errorPanel.setLayout(null);
               errorPanel.setPreferredSize(new java.awt.Dimension(460,270));
               errorPanel.setBackground(java.awt.Color.white);
                  errorPanel.add(errorTitle);
                  errorTitle.setBounds(10,20,440,20);
                  errorTitle.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 16));
                  errorTitle.setForeground(java.awt.Color.red);
                  errorTitle.setText("Error!");
                  errorPanel.add(errorMessage);
                  errorMessage.setBounds(10,100,440,20);
                  errorMessage.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                  errorConfirm.setText("OK");
                  errorConfirm.addActionListener(this);
                  errorPanel.add(errorConfirm);
                  errorConfirm.setBounds(350,240,100,20);

               matrixPanel.setLayout(null);
               matrixPanel.setPreferredSize(new java.awt.Dimension(460,270));
                  matrixPanel.add(scrollToTop);
                  scrollToTop.addActionListener(this);
                  // This 10 by 10 button sits in the corner above the scroll pane and resets the
                  // view to the top when clicked.
                  scrollToTop.setBounds(0,0,10,10);
                  matrixPanel.add(matrixScroll);
                  matrixScroll.setBounds(10,10,440,220);
                  // A monospaced font keeps the three-character cells of the matrix aligned in
                  // columns.
                  matrixText.setFont(new java.awt.Font("monospaced", java.awt.Font.BOLD, 10));
                  matrixText.setEditable(false);
                  matrixPanel.add(savedFileName);
                  savedFileName.setBounds(10,240,230,20);
                  matrixPanel.add(matrixPrint);
                  matrixPrint.setText("Print");
                  matrixPrint.addActionListener(this);
                  matrixPrint.setBounds(250,240,100,20);
                  matrixPanel.add(matrixBack);
                  matrixBack.setText("Back");
                  matrixBack.addActionListener(this);
                  matrixBack.setBounds(350,240,100,20);

               // These names are the keys passed to cardLayout.show; a misspelled key shows
               // nothing and raises no error.
               cardPanel.add(mainPanel, "main");
               cardPanel.add(errorPanel, "error");
               cardPanel.add(matrixPanel, "matrix");

               getContentPane().add(cardPanel);

               // The main card is shown first, so the frame opens on the input form.
               cardLayout.show(cardPanel, "main");

               // pack() sizes the frame from the cards' preferred sizes of 460 by 270, and
               // setResizable(false) keeps it at that size.
               pack();
            }

            /** Event handler for following actions: choosing the input source,
            * browsing for an input file, checking the chain, printing the matrix,
            * going back from the error or matrix display panel and scrolling
            * the matrix display to the top. */
            public void actionPerformed(java.awt.event.ActionEvent event)
            {
               Object source = event.getSource();
               if (source == inputText)
                  readFromFile = false;
               else if (source == readFile)
                  readFromFile = true;
               else if (source == chainFileBrowse)
               {     // Select an input file and get its path
                  // Browsing implies file input, so the radio button and flag are set before the
                  // dialog opens, even if it is cancelled.
                  readFile.setSelected(true);
                  readFromFile = true;
                  javax.swing.JFileChooser fileDialog = new javax.swing.JFileChooser(
                                                            new java.io.File("."));
                  int status = fileDialog.showOpenDialog(null);
                  // A cancelled dialog leaves the path field unchanged; any other non-approve
                  // status only prints a message.
                  if (status == JFileChooser.APPROVE_OPTION)
                     chainFile.setText(fileDialog.getSelectedFile().getPath());
                  else if (status != JFileChooser.CANCEL_OPTION)
                     System.out.println("ERROR: Could open the chosen file.");
               }
               else if (source == submit)
               {     // User entered chain and pressed Submit
                  boolean valid;
                  // A fresh MatrixMaker per submit means no chain carries over from an earlier
                  // check.
                  MatrixMaker matrix = new MatrixMaker();
                  // Only the source chosen by readFromFile is read; the other input is ignored
                  // even if it holds text.
                  if (readFromFile) // Input from selected file
                     valid = matrix.setChainFile(chainFile.getText());
                  else // Input from the text box
                     valid = matrix.setChain(chainInput.getText());
                  if (valid) {  // The input chain was valid
                     String content = matrix.toString();
                     matrixText.setText(content);
                     // The save dialog opens before the matrix card is shown, and the matrix is
                     // shown whether or not a file was saved.
                     String saveFile = exportFile(content);
                     if (saveFile == null) {
                        savedFileName.setText("No file was saved!");
                        savedFileName.setForeground(java.awt.Color.red);
                     }
                     else {
                        savedFileName.setText("File \"" + saveFile + "\" saved.");
                        savedFileName.setForeground(java.awt.Color.black);
                     }
                     // This branch is reached only when the chain contains nothing but A, C, G and
                     // T after whitespace removal.
                     cardLayout.show(cardPanel, "matrix");
                  } else { // Display error message (invalid chain)
                     errorMessage.setText("Invalid Input: Can only contain A,C,G & T.");
                     cardLayout.show(cardPanel, "error");
                  }
               }
               else if (source == matrixPrint)
               {     // Print the matrix display panel to the default printer
                  try {
                     // With no default print service configured the lookup returns null, which is
                     // reported in the status label instead of printing.
                     javax.print.PrintService printer = javax.print.PrintServiceLookup.lookupDefaultPrintService();
                     if (printer == null)
                        savedFileName.setText("Error! Printing not setup for Java.");
                     else {
                        savedFileName.setText("Printing...");
                        // The status label is reused for print messages, replacing the saved file
                        // name.
                        savedFileName.setForeground(java.awt.Color.blue);
                        // Create a plain text document from the matrix
                        javax.print.SimpleDoc matrixOutput =
                                 new javax.print.SimpleDoc(matrixText.getText(),
                                       javax.print.DocFlavor.STRING.TEXT_PLAIN,
                                       null);
                        // The job is submitted with no attributes, so printer defaults apply; a
                        // PrintException replaces "Printing..." with an error.
                        printer.createPrintJob().print(matrixOutput, null);
                     }
                  } catch (javax.print.PrintException e) {
                     savedFileName.setText("Error! Printing failed.");
                  }
               }
               else if ((source == errorConfirm) || (source == matrixBack))
                  cardLayout.show(cardPanel, "main");
               else if (source == scrollToTop)
                  matrixScroll.getViewport().setViewPosition(new java.awt.Point(0,0));
            }

            /** Selects the input source whose component gained the focus. */
            public void focusGained(java.awt.event.FocusEvent event)
            {
               // Whichever input gains focus becomes the selected source, keeping the radio
               // buttons and readFromFile consistent.
               if (event.getSource() == chainInput) {
                           inputText.setSelected(true);
                           readFromFile = false; }
               else if (event.getSource() == chainFile) {
                           readFile.setSelected(true);
                           readFromFile = true; }
            }

            /** Interface method corresponding to a focus event. Not used. */
            public void focusLost(java.awt.event.FocusEvent event) {}

         // Supporting Methods
         // --------------------------------------------------------------------

            /** Exit the Application. */
            final void exitForm()
            {
               // Closing the window ends the whole JVM with status 0.
               System.exit(0);
            }

         // Helper Methods
         // --------------------------------------------------------------------

            /** Saves the content to a file chosen by the user.
            * Returns the file name, or null if nothing was saved. */
            public String exportFile(String content)
            {
               javax.swing.JFileChooser fileDialog = new javax.swing.JFileChooser(
                                                         new java.io.File("."));
               // A cancelled or failed save dialog skips writing and returns null, which the
               // caller shows as "No file was saved!".
               int status = fileDialog.showSaveDialog(null);
               if (status == JFileChooser.APPROVE_OPTION) {
                  java.io.File outSource = fileDialog.getSelectedFile();
                  java.io.FileWriter outFile = null;
                  boolean saved = true;
                  try
                  {
                     // Failing to open the chosen file for writing saves nothing.
                     outFile = new java.io.FileWriter(outSource);
                  } catch (java.io.IOException e) {
                     System.out.println("Could not export data to " + outSource.getPath());
                     return null;
                  }
                  try
                  {
                     // After a write error the file is still closed, but nothing counts as saved.
                     outFile.write(content);
                  } catch (java.io.IOException e) {
                     System.out.println("Error exporting data");
                     saved = false;
                  }
                  try
                  {
                     outFile.close();
                  } catch (java.io.IOException e) {
                     System.out.println("Error exporting data");
                     saved = false;
                  }
                  // Only the file name, not the full path, is returned for display.
                  return saved ? outSource.getName() : null;
               }
               System.out.println("ERROR: Could not save to chosen file.");
               return null;
            }

      } // End of A2Frame class
