/* Stand-in for androidx.lifecycle.viewmodel.CreationExtras (lifecycle 2.5+; the build links lifecycle 2.3.1): the extras a ViewModel factory may be given. */
package viewmodel;

public class ViewModelExtras {
}
