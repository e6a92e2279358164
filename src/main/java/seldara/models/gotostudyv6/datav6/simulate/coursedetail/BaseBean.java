/*
 * Abstract base for tree beans whose only contract is returning a raw list of children.
 */
package seldara.models.gotostudyv6.datav6.simulate.coursedetail;

import java.util.List;

public abstract class BaseBean {
    public abstract List getChildList();
}
