package account.api.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Error body returned by the WHAPI endpoints: a list of errors, each with a code and a description.
 */
public class ApiError
{
    public List<Error> errors = new ArrayList<>();

    public static class Error
    {
        public String code;
        public String description;
    }
}
