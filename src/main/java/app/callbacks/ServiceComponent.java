/*
 * Service-level component that keeps its parent AppComponent and one provider, built by passing a
 * new DefaultProvider to kf.a_2.a.
 */
package app.callbacks;

public final class ServiceComponent implements df.a_2, hf.a_2, hf.e_2, jf.a_2 {
    public final kf.b_2 provider;
    public final AppComponent parent;
    public final ServiceComponent self = this;

    public ServiceComponent(AppComponent appComponent) {
        this.parent = appComponent;
        this.provider = kf.a_2.a(new DefaultProvider());
    }
}
