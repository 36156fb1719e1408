   // Class declaration
   // ----------------------------------------------------------------------

      /** The MatrixMaker class.
      *   This class reads a chain of DNA in A,G,C,T and builds an x-based
      *   matrix with the letters along the x and y axes. An x marks an
      *   A-G, G-A, C-T or T-C pair above the diagonal.
      */

      class MatrixMaker
      {
         // Class Variables
         // -------------------------------------------------------------------

            /** Dotmatrix with enough rows and columns
            to accomodate the input chain. */
            private int[][] matrix;

            /** The chain of DNA */
            private String chain;

         // Constructor
         // -------------------------------------------------------------------

            /** Creates a matrix maker without a chain. */
            public MatrixMaker()
            {
            }

         // Instance Methods
         // -------------------------------------------------------------------

            /** Read from a string. */
            public boolean setChain(String inputChain)
            {  // Check for wrong characters
               // Removing all whitespace lets line breaks and spaces in pasted or file input pass;
               // "ac gt" becomes "ACGT" after upper-casing.
               inputChain = java.util.regex.Pattern.compile("\\s").matcher(inputChain).replaceAll("");
               inputChain = inputChain.toUpperCase();
               // Any character outside G, C, A, T rejects the whole chain and leaves the current
               // chain unchanged; an empty input passes.
               if (java.util.regex.Pattern.compile("[^GCAT]").matcher(inputChain).find())
                  return false;
               else
               {
                  chain = inputChain;
                  return true;
               }
            }

            /** Read from a file. */
            public boolean setChainFile(String inFile)
            {
               String inputChain = "";
               // Open a file and get the input
               java.io.FileReader source = null;
               try
               {
                  // A missing or unreadable file is refused like an invalid chain.
                  source = new java.io.FileReader(inFile);
               } catch (java.io.IOException e) {
                  System.out.println("Could not read data from " + inFile);
                  return false;
               }
               int input;
               try
               {
                  // Characters are appended one at a time until read() returns -1 at end of file;
                  // a read error keeps whatever was read so far.
                  input = source.read();
                  while (input != -1) {
                     inputChain = inputChain + (char)input;
                     input = source.read();
                  }
               } catch (java.io.IOException e) {
                  System.out.println("Error reading data!");
               }
               try
               {
                  source.close();
               } catch (java.io.IOException e) {
                  System.out.println("Error reading data!");
               }
               // File contents go through the same whitespace removal and validation as typed
               // input.
               return setChain(inputChain);
            }

            /** Fill the matrix with 1's and 0's based on the given input chain. */
            private void fillMatrix()
            {  // Create an n*n matrix for the chain
               // The matrix is n by n for a chain of length n; an empty chain gives a 0 by 0
               // matrix.
               matrix = new int[chain.length()][chain.length()];
               for (int i=0; i<chain.length(); i++)
                  for (int j=0; j<chain.length(); j++)
                  {
                     // Only cells with i < j, above the diagonal, can be 1, so the diagonal and
                     // lower triangle stay 0; for "AG" only cell [0][1] is set.
                     if (i<j && ( (chain.charAt(i)=='A') && (chain.charAt(j)=='G') ||
                                  (chain.charAt(i)=='G') && (chain.charAt(j)=='A') ||
                                  (chain.charAt(i)=='C') && (chain.charAt(j)=='T') ||
                                  (chain.charAt(i)=='T') && (chain.charAt(j)=='C')))
                        matrix[i][j] = 1;
                     else
                        matrix[i][j] = 0;
                  }
            }

            /** Returns a string representation of this object (the matrix). */
            public String toString()
            {
               // The matrix is rebuilt on every call, so toString needs a chain already set by
               // setChain or setChainFile.
               fillMatrix();
               StringBuffer display = new StringBuffer();
               // The leading space plus two spaces per letter aligns the header over the
               // three-character cells of each row.
               display.append(" ");
               for (int i=0; i<chain.length(); i++)
                  display.append("  " + chain.charAt(i));
               display.append("\n");
               for (int i=0; i<chain.length(); i++)
               {
                  // Each row starts with its letter, followed by "  x" or three spaces for each
                  // column.
                  display.append(chain.charAt(i));
                  for (int j=0; j<chain.length(); j++)
                     if (matrix[i][j]==1)
                        display.append("  x");
                     else
                        display.append("   ");
                  display.append("\n");
               }
               return display.toString();
            }

      } // End of MatrixMaker class
