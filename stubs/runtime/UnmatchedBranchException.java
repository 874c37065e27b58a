// Stand-in name for kotlin's NoWhenBranchMatchedException: a `when` matched no branch.
package runtime;

import kotlin.NoWhenBranchMatchedException;

public class UnmatchedBranchException extends NoWhenBranchMatchedException {
}
