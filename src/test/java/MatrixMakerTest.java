/*
 * Checks MatrixMaker's layout for a six-letter chain, checks that a chain with a letter outside
 * ACGT is refused and leaves the last matrix unchanged, and checks that an empty chain gives a
 * single space and a line break.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

   class MatrixMakerTest
   {
      @Test
      void marksPairsAboveTheDiagonalAndRefusesWrongLetters()
      {
         String blank = "   ", x = "  x";
         MatrixMaker matrix = new MatrixMaker();
         assertTrue(matrix.setChain("AGCTAC"));
         // A marks the G in column 1, G marks the later A in column 4, C marks T and T marks the
         // last C; nothing is marked on or below the diagonal.
         String expected = "   A  G  C  T  A  C\n"
               + "A" + blank + x + blank.repeat(4) + "\n"
               + "G" + blank.repeat(4) + x + blank + "\n"
               + "C" + blank.repeat(3) + x + blank.repeat(2) + "\n"
               + "T" + blank.repeat(5) + x + "\n"
               + "A" + blank.repeat(6) + "\n"
               + "C" + blank.repeat(6) + "\n";
         assertEquals(expected, matrix.toString());

         assertFalse(matrix.setChain("AGCN"));
         assertEquals(expected, matrix.toString());

         assertTrue(matrix.setChain(""));
         assertEquals(" \n", matrix.toString());
      }
   }
