/*
 * Context element type that is looked up by the single InterceptorKey instance; CombineAccumulator
 * keeps it as the outer part of combined contexts.
 */
package app.coroutines;

public interface ContinuationInterceptor extends CoroutineContext.Element {
   int KEY_MARKER = keyMarker();

   static int keyMarker() {
      return 0;
   }

   public static final class InterceptorKey implements CoroutineContext.Key<ContinuationInterceptor> {
      public static final ContinuationInterceptor.InterceptorKey INSTANCE = new ContinuationInterceptor.InterceptorKey();
   }
}
