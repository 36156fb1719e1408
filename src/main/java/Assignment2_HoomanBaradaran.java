   /** Creates an instance of class A2Frame. */
   public class Assignment2_HoomanBaradaran
   {
      /**  Starts the program.
      *    @param  args  unused (and ignored)
      */
      public static void main(String[] args)
      {
         // The constructor builds every component and packs the frame before it is shown.
         A2Frame window = new A2Frame();
         window.show();
      }
   } // Assignment2_HoomanBaradaran class
