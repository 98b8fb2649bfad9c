/*
 * An AsyncTask that loads one bitmap in the background for a print layout pass and reports the
 * outcome to a PrintDocumentAdapter layout callback. doInBackground forwards to a(Uri...), which
 * calls b_2.access$1600 with the owner's f and d fields and 3500, and yields null if that throws
 * FileNotFoundException. onPostExecute stores the result in the owner's field b and then reports
 * either a finished one-page layout or a failure. onPreExecute hooks listener f to the
 * cancellation signal, and onCancelled reports the layout as cancelled.
 */
package android.support.v4.g;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.CancellationSignal;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.FileNotFoundException;

class e extends AsyncTask {

   final CancellationSignal a;
   final PrintDocumentAdapter.LayoutResultCallback d;
   final PrintAttributes c;
   final PrintAttributes b;
   final d e;
   protected Bitmap a(Uri... uris) {
      Bitmap bitmap = null;
      try {
         // A FileNotFoundException leaves bitmap null, which onPostExecute turns into
         // onLayoutFailed.
         bitmap = b_2.access$1600(this.e.f, this.e.d, 3500);
      } catch (FileNotFoundException ignored) {
      }

      return bitmap;
   }

   e(d owner, CancellationSignal signal, PrintAttributes oldAttributes, PrintAttributes newAttributes, PrintDocumentAdapter.LayoutResultCallback callback) {
      this.e = owner;
      this.a = signal;
      this.b = oldAttributes;
      this.c = newAttributes;
      this.d = callback;
   }

   protected void b(Bitmap bitmap) {
      this.d.onLayoutCancelled();
   }

   protected void a(Bitmap bitmap) {
      super.onPostExecute(bitmap);
      // The owner's bitmap is set even when it is null, so a failed load clears any earlier
      // bitmap.
      this.e.b = bitmap;
      boolean changed;
      PrintDocumentInfo info;
      if(bitmap != null) {
         // Content type 1 is PrintDocumentInfo's photo type, and the document always has exactly
         // one page.
         info = (new PrintDocumentInfo.Builder(this.e.c)).setContentType(1).setPageCount(1).build();
         // The layout counts as changed only when the old and new print attributes differ.
         if(this.b.equals(this.c)) {
            changed = false;
         } else {
            changed = true;
         }

         this.d.onLayoutFinished(info, changed);
      } else {
         PrintDocumentAdapter.LayoutResultCallback layoutCallback = this.d;
         layoutCallback.onLayoutFailed(null);
      }
   }

   @Override
   protected Object doInBackground(Object[] params) {
      return this.a((Uri[])params);
   }

   @Override
   protected void onCancelled(Object result) {
      this.b((Bitmap)result);
   }

   @Override
   protected void onPostExecute(Object result) {
      this.a((Bitmap)result);
   }

   @Override
   protected void onPreExecute() {
      CancellationSignal signal = this.a;
      signal.setOnCancelListener(new f(this));
   }
}
