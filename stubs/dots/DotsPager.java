// Stands in for dotsindicator's BaseDotsIndicator.Pager under an R8 name.
package dots;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;

/** The pager a dots indicator follows: the real Pager interface. */
public interface DotsPager extends BaseDotsIndicator.Pager {
}
