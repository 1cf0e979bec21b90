package unnamed;

import kotlin.jvm.functions.Function0;

import java.util.Set;

// Kind 0 returns a value of the owner's store. Otherwise the store's file is
// registered as active, failing if another active store already uses it, and a new store is created.
public final class StoreSupplier extends LambdaBase implements Function0<Object> {
   public final int kind;
   public final RefreshController owner;

   public StoreSupplier(RefreshController owner, int kind) {
      super(0);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      RefreshController owner = this.owner;
      switch (kind) {
         case 0:
            return ((StoreConnection) owner.lazyConnection.getValue()).coordinator;
         default:
            StoreFile holder = owner.storeFile;
            String name = ((StorePath) holder.path.getValue()).pathBytes.n();
            // The check and the add share the StoreFile.lock lock, so two concurrent calls for one file
            // cannot both pass.
            synchronized (StoreFile.lock) {
               Set activeNames = StoreFile.activeNames;
               if (activeNames.contains(name)) {
                  String message = "There are multiple DataStores active for the same file: " + name + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).";
                  throw new IllegalStateException(message.toString());
               }
               // This class only adds names and never removes them, so a second call for the same
               // file always throws here.
               activeNames.add(name);
            }

            return new StoreConnection(
                    holder.file,
                    (StorePath) holder.path.getValue(),
                    (FileCoordinator) holder.coordinatorFactory.invoke((StorePath) holder.path.getValue(), holder.file),
                    new ReleaseStoreFile(holder, 1)
            );
      }
   }
}
